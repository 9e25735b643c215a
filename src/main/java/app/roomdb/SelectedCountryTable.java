/*
 * One language row as stored in all_country_table: a resource id, three required strings, a
 * selection flag and an id, with equality and hashing over all six fields. The full constructor
 * rejects null strings before setting any field; the mask constructor replaces an omitted id with
 * 0, and the five-argument constructor goes through it.
 */
package app.roomdb;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedCountryTable
{
    public final int resId;
    public final String langCode;
    public final String langName;
    public final String langNativeName;
    /**
     * Not final, and part of equals and hashCode, so changing it changes both; setting it alone
     * does not touch the stored row, which updateCountrySelection changes instead.
     */
    public boolean isChecked;
    public final int id;

    public SelectedCountryTable(final int resId, final String langCode, final String langName, final String langNativeName, final boolean isChecked, final int id) {
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        Intrinsics.checkNotNullParameter(langName, "langName");
        Intrinsics.checkNotNullParameter(langNativeName, "langNativeName");
        this.resId = resId;
        this.langCode = langCode;
        this.langName = langName;
        this.langNativeName = langNativeName;
        this.isChecked = isChecked;
        this.id = id;
    }

    // bit 0x20 of the mask means the id was omitted and defaults to 0
    public SelectedCountryTable(int resId, String langCode, String langName, String langNativeName, boolean isChecked, int id, int defaultsMask) {
        this(resId, langCode, langName, langNativeName, isChecked, (defaultsMask & 0x20) != 0x0 ? 0 : id);
    }

    /** The id left out, as Kotlin callers construct a new row: it defaults to 0. */
    public SelectedCountryTable(int resId, String langCode, String langName, String langNativeName, boolean isChecked) {
        // Both the id argument and the 0x20 bit give 0, which the DAO's nullif(?, 0) turns into
        // NULL on insert.
        this(resId, langCode, langName, langNativeName, isChecked, 0, 0x20);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectedCountryTable)) {
            return false;
        }
        SelectedCountryTable other = (SelectedCountryTable)o;
        return this.resId == other.resId && Intrinsics.areEqual(this.langCode, other.langCode) && Intrinsics.areEqual(this.langName, other.langName) && Intrinsics.areEqual(this.langNativeName, other.langNativeName) && this.isChecked == other.isChecked && this.id == other.id;
    }

    @Override
    public int hashCode() {
        // Example: resId 2, string hashes a, b and c, isChecked true and id 4 give
        // ((((2*31+a)*31+b)*31+c)*31+1)*31+4.
        return (((((this.resId * 31 + this.langCode.hashCode()) * 31 + this.langName.hashCode()) * 31 + this.langNativeName.hashCode()) * 31) + (this.isChecked ? 1 : 0)) * 31 + this.id;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SelectedCountryTable(resId=");
        sb.append(this.resId);
        sb.append(", langCode=");
        sb.append(this.langCode);
        sb.append(", langName=");
        sb.append(this.langName);
        sb.append(", langNativeName=");
        sb.append(this.langNativeName);
        sb.append(", isChecked=");
        sb.append(this.isChecked);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
