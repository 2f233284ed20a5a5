/*
 * Holds a fixed set of twelve device and build values, one Integer and eleven Strings, and gives
 * them value semantics. The constructor stores each argument as is, so any field may be null.
 * equals compares all twelve fields in declaration order with null-aware checks. hashCode folds
 * the same twelve fields in the same order, and toString prints them in that order, so two
 * instances that compare equal also hash and print alike.
 */
package analytics.payload;

public final class AndroidClientInfo extends AndroidClientInfoBase {

    /**
     * Any new field must be added to equals, hashCode and toString together; otherwise two objects
     * that compare equal could hash differently, which breaks hash-based collections.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Each argument goes to the field of the same name with no null checks, so every field may
     * hold null.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AndroidClientInfoBase) {
            AndroidClientInfoBase androidClientInfoBase = (AndroidClientInfoBase) obj;
            Integer num = this.sdkVersion;
            // Each check treats two nulls as equal and null against non-null as different. Integer
            // values are compared with equals, so two separately boxed 30s still match.
            if (num == null ? ((AndroidClientInfo) androidClientInfoBase).sdkVersion == null : num.equals(((AndroidClientInfo) androidClientInfoBase).sdkVersion)) {
                String str = this.model;
                if (str == null ? ((AndroidClientInfo) androidClientInfoBase).model == null : str.equals(((AndroidClientInfo) androidClientInfoBase).model)) {
                    String str2 = this.hardware;
                    if (str2 == null ? ((AndroidClientInfo) androidClientInfoBase).hardware == null : str2.equals(((AndroidClientInfo) androidClientInfoBase).hardware)) {
                        String str3 = this.device;
                        if (str3 == null ? ((AndroidClientInfo) androidClientInfoBase).device == null : str3.equals(((AndroidClientInfo) androidClientInfoBase).device)) {
                            String str4 = this.product;
                            if (str4 == null ? ((AndroidClientInfo) androidClientInfoBase).product == null : str4.equals(((AndroidClientInfo) androidClientInfoBase).product)) {
                                String str5 = this.osBuild;
                                if (str5 == null ? ((AndroidClientInfo) androidClientInfoBase).osBuild == null : str5.equals(((AndroidClientInfo) androidClientInfoBase).osBuild)) {
                                    String str6 = this.manufacturer;
                                    if (str6 == null ? ((AndroidClientInfo) androidClientInfoBase).manufacturer == null : str6.equals(((AndroidClientInfo) androidClientInfoBase).manufacturer)) {
                                        String str7 = this.fingerprint;
                                        if (str7 == null ? ((AndroidClientInfo) androidClientInfoBase).fingerprint == null : str7.equals(((AndroidClientInfo) androidClientInfoBase).fingerprint)) {
                                            String str8 = this.locale;
                                            if (str8 == null ? ((AndroidClientInfo) androidClientInfoBase).locale == null : str8.equals(((AndroidClientInfo) androidClientInfoBase).locale)) {
                                                String str9 = this.country;
                                                if (str9 == null ? ((AndroidClientInfo) androidClientInfoBase).country == null : str9.equals(((AndroidClientInfo) androidClientInfoBase).country)) {
                                                    String str10 = this.mccMnc;
                                                    if (str10 == null ? ((AndroidClientInfo) androidClientInfoBase).mccMnc == null : str10.equals(((AndroidClientInfo) androidClientInfoBase).mccMnc)) {
                                                        String str11 = this.applicationBuild;
                                                        // Reaching this innermost branch means all twelve
                                                        // fields have matched, and it is the only path that
                                                        // returns true for a different instance.
                                                        if (str11 == null ? ((AndroidClientInfo) androidClientInfoBase).applicationBuild == null : str11.equals(((AndroidClientInfo) androidClientInfoBase).applicationBuild)) {
                                                            return true;
                                                        }
                                                    }
                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached for a null argument, because instanceof is false for null, for an argument of
        // another type, and for any field mismatch.
        return false;
    }

    @Override
    public final int hashCode(){
        int i = 0;
        Integer num = this.sdkVersion;
        // With a null sdkVersion this step is 1000003 * 1000003, which wraps to -721379959 as an
        // int.
        int hashCode = ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003;
        String str = this.model;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.hardware;
        int hashCode3 = (hashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.device;
        int hashCode4 = (hashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.product;
        int hashCode5 = (hashCode4 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        String str5 = this.osBuild;
        int hashCode6 = (hashCode5 ^ (str5 == null ? 0 : str5.hashCode())) * 1000003;
        String str6 = this.manufacturer;
        int hashCode7 = (hashCode6 ^ (str6 == null ? 0 : str6.hashCode())) * 1000003;
        String str7 = this.fingerprint;
        int hashCode8 = (hashCode7 ^ (str7 == null ? 0 : str7.hashCode())) * 1000003;
        String str8 = this.locale;
        int hashCode9 = (hashCode8 ^ (str8 == null ? 0 : str8.hashCode())) * 1000003;
        String str9 = this.country;
        int hashCode10 = (hashCode9 ^ (str9 == null ? 0 : str9.hashCode())) * 1000003;
        String str10 = this.mccMnc;
        int hashCode11 = (hashCode10 ^ (str10 == null ? 0 : str10.hashCode())) * 1000003;
        String str11 = this.applicationBuild;
        // applicationBuild is XORed in last without the multiply, and i stays 0 when it is null.
        if (str11 != null) {
            i = str11.hashCode();
        }
        return hashCode11 ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        sb.append(this.applicationBuild);
        sb.append("}");
        return sb.toString();
    }
}
