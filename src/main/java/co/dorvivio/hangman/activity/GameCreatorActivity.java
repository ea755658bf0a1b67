/*
 * Offers the game kinds and starts GameActivity with the chosen one. onCreate sends clicks on all
 * four buttons to onClick. The multiplayer button only reveals the host and join buttons. Any
 * other button starts the game with an AccountType of Single, Advertiser or Discoverer in the
 * "javaClass" extra, next to the "lang" extra copied from the intent that opened this screen.
 */
package co.dorvivio.hangman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.definitions.AccountType;
import app.resources.ResourceIds;

import co.dorvivio.hangman.R;

import com.google.android.material.button.MaterialButton;

/**
 * Lets the player choose a single-player game, or host or join a multiplayer one, and starts the
 * game in the language the menu passed on.
 */
public final class GameCreatorActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_game_creator);
        ((MaterialButton) findViewById(ResourceIds.startNormalButton)).setOnClickListener(this);
        ((MaterialButton) findViewById(ResourceIds.startMultiPlayerButton)).setOnClickListener(this);
        ((MaterialButton) findViewById(ResourceIds.startAdvertisingButton)).setOnClickListener(this);
        ((MaterialButton) findViewById(ResourceIds.startDiscoveryButton)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The multiplayer button starts nothing: it only shows the host and join choices, and
        // returning keeps the game from starting.
        if (id == R.id.startMultiPlayerButton) {
            findViewById(ResourceIds.startAdvertisingButton).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.startDiscoveryButton).setVisibility(View.VISIBLE);
            return;
        }
        // Single is the fallback: the normal button, and any id not matched below, starts a
        // single-player game.
        AccountType accountType = AccountType.Single;
        if (id == R.id.startAdvertisingButton) {
            accountType = AccountType.Advertiser;
        } else if (id == R.id.startDiscoveryButton) {
            accountType = AccountType.Discoverer;
        }
        Intent intent = new Intent(this, GameActivity.class);
        // The language is passed on unchanged; if the opening intent had no "lang" extra, the game
        // gets null.
        intent.putExtra("lang", getIntent().getStringExtra("lang"));
        intent.putExtra("javaClass", accountType);
        startActivity(intent);
    }
}
