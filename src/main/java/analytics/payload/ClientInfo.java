/*
 * Pairs a client type with optional Android device details and gives the pair value semantics.
 * equals and hashCode cover both fields. For the nested details they call that object's own equals
 * and hashCode, so when the details are an AndroidClientInfo, equality rests on its twelve-field
 * comparison.
 */
package analytics.payload;

public final class ClientInfo extends ClientInfoBase {
    public final ClientType clientType;
    public final AndroidClientInfoBase androidClientInfo;

    public ClientInfo(ClientType clientType, AndroidClientInfoBase androidClientInfoBase) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfoBase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ClientInfoBase) {
            ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
            ClientType clientType2 = this.clientType;
            if (clientType2 == null ? ((ClientInfo) clientInfoBase).clientType == null : clientType2.equals(((ClientInfo) clientInfoBase).clientType)) {
                AndroidClientInfoBase androidClientInfoBase = this.androidClientInfo;
                AndroidClientInfoBase androidClientInfoBase2 = ((ClientInfo) clientInfoBase).androidClientInfo;
                if (androidClientInfoBase == null) {
                    if (androidClientInfoBase2 == null) {
                        return true;
                    }
                } else if (androidClientInfoBase.equals(androidClientInfoBase2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ClientType clientType2 = this.clientType;
        int i = 0;
        // This uses the same fold as AndroidClientInfo: (clientType hash ^ 1000003) * 1000003,
        // then XOR with the details hash. For example, when both fields are null the result is
        // -721379959.
        int hashCode = ((clientType2 == null ? 0 : clientType2.hashCode()) ^ 1000003) * 1000003;
        AndroidClientInfoBase androidClientInfoBase = this.androidClientInfo;
        if (androidClientInfoBase != null) {
            i = androidClientInfoBase.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClientInfo{clientType=");
        sb.append(this.clientType);
        sb.append(", androidClientInfo=");
        sb.append(this.androidClientInfo);
        sb.append("}");
        return sb.toString();
    }
}
