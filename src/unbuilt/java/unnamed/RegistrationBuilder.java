/*
 * Mutable builder for RegistrationInfo that uses bits in setFlags to track whether its two long
 * fields were set: bit 1 marks expiresInSecs and bit 2 marks tokenCreationEpochInSecs.
 */
package unnamed;

public final class RegistrationBuilder {
    public String fcmToken;
    public long tokenCreationEpochInSecs;
    public String appId;
    public String name;
    public byte setFlags;
    public String token;
    public long expiresInSecs;
    public int registrationStatus;

    public final RegistrationInfo build() {
        // Builds only when both bits are set and registrationStatus is nonzero. Otherwise it logs
        // every missing name and returns null; for example, setFlags 1 with status 0 logs "
        // registrationStatus tokenCreationEpochInSecs".
        if (this.setFlags == 3 && this.registrationStatus != 0) {
            return new RegistrationInfo(this.name, this.registrationStatus, this.token, this.fcmToken, this.expiresInSecs, this.tokenCreationEpochInSecs, this.appId);
        }
        StringBuilder sb = new StringBuilder();
        if (this.registrationStatus == 0) {
            sb.append(" registrationStatus");
        }
        if ((this.setFlags & 1) == 0) {
            sb.append(" expiresInSecs");
        }
        if ((this.setFlags & 2) == 0) {
            sb.append(" tokenCreationEpochInSecs");
        }
        Logger2.log(CommonHelpers.concat("Missing required properties:", sb));
        return null;
    }
}
