/*
 * Immutable value for one favorite translation: two int flags, two required translation strings
 * and an id, which the DAO binds into favorite_Table and rebuilds from its rows. Equality and
 * hashing use all five fields, so two favorites differing only in id are unequal. The six-argument
 * constructor resolves an omitted id to 0 and delegates to the checking constructor.
 */
package app.roomdb;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteTable {
    public final int fromCountryFlag;
    public final int id;
    public final String fromTranslate;
    public final String toTranslate;
    public final int toCountryFlag;

    public FavoriteTable(final int fromCountryFlag, final int toCountryFlag, final String fromTranslate, final String toTranslate, final int id) {
        // Both translations are checked by Intrinsics.checkNotNullParameter before any field is set.
        Intrinsics.checkNotNullParameter(fromTranslate, "fromTranslate");
        Intrinsics.checkNotNullParameter(toTranslate , "toTranslate");
        this.fromCountryFlag = fromCountryFlag;
        this.toCountryFlag = toCountryFlag;
        this.fromTranslate = fromTranslate;
        this.toTranslate = toTranslate;
        this.id = id;
    }

    // bit 0x10 of the mask means the id was omitted and defaults to 0
    public FavoriteTable(final int fromCountryFlag, final int toCountryFlag, final String fromTranslate, final String toTranslate, final int id, final int defaultsMask) {
        // Example: mask 0x10 with id 9 yields id 0, mask 0 keeps 9, and no other bit affects the
        // id.
        this(fromCountryFlag, toCountryFlag, fromTranslate, toTranslate, (defaultsMask & 0x10) != 0x0 ? 0 : id);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteTable)) {
            return false;
        }
        final FavoriteTable other = (FavoriteTable)o;
        return this.fromCountryFlag == other.fromCountryFlag && this.toCountryFlag == other.toCountryFlag && Intrinsics.areEqual(this.fromTranslate, other.fromTranslate) && Intrinsics.areEqual(this.toTranslate, other.toTranslate) && this.id == other.id;
    }

    @Override
    public int hashCode() {
        // Expands to ((((fromCountryFlag*31+toCountryFlag)*31+fromTranslate hash)*31+toTranslate
        // hash)*31)+id, using the same fields as equals, so equal favorites hash alike; the
        // strings cannot be null because the constructor rejects null.
        return (((
                this.toTranslate.hashCode()
                + ((this.fromTranslate.hashCode() + (this.fromCountryFlag * 31 + this.toCountryFlag) * 31) * 31))
                * 31
        ) + this.id);
    }

    /**
     * Example output: FavoriteTable(fromCountryFlag=1, toCountryFlag=2, fromTranslate=a,
     * toTranslate=b, id=3).
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("FavoriteTable(fromCountryFlag=");
        sb.append(this.fromCountryFlag);
        sb.append(", toCountryFlag=");
        sb.append(this.toCountryFlag);
        sb.append(", fromTranslate=");
        sb.append(this.fromTranslate);
        sb.append(", toTranslate=");
        sb.append(this.toTranslate);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
