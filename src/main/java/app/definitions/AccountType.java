/*
 * Lists three account kinds and marks the enum Serializable.
 */
package app.definitions;

import java.io.Serializable;

public enum AccountType implements Serializable {
    Single,
    Advertiser,
    Discoverer
}
