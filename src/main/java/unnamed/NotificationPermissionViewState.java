/*
 * Holds five display strings for one screen and a push notice, fixed at construction, with value
 * equality, hashing and a readable form over all five. Equality and hashing call methods on each
 * field, so every field must be non-null for them to work.
 */
package unnamed;

public final class NotificationPermissionViewState {
    public final String headline;
    public final String subheadline;
    public final String cta;
    public final String pushTitle;
    public final String pushMessage;
    
    public NotificationPermissionViewState(String headline, String subheadline, String cta, String pushTitle, String pushMessage) {
        this.headline = headline;
        this.subheadline = subheadline;
        this.cta = cta;
        this.pushTitle = pushTitle;
        this.pushMessage = pushMessage;
    }
    
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be this type and
        // match on all five strings, checked headline first.
        if (this != obj) {
            if (!(obj instanceof NotificationPermissionViewState)) {
                return false;
            }
            NotificationPermissionViewState notificationPermissionViewState = (NotificationPermissionViewState)obj;
            if (!this.headline.equals(notificationPermissionViewState.headline) || !this.subheadline.equals(notificationPermissionViewState.subheadline) || !this.cta.equals(notificationPermissionViewState.cta) || !this.pushTitle.equals(notificationPermissionViewState.pushTitle) || !this.pushMessage.equals(notificationPermissionViewState.pushMessage)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold in field order, with pushMessage added last; if every
        // field hashed to 1 the result would be 954305.
        return this.pushMessage.hashCode() + ((((this.headline.hashCode() * 31 + this.subheadline.hashCode()) * 31 + this.cta.hashCode()) * 31 + this.pushTitle.hashCode()) * 31);
        
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NotificationPermissionViewState(headline=").append(this.headline).append(", subheadline=").append(this.subheadline).append(", cta=");
        sb.append(this.cta).append(", pushTitle=").append(this.pushTitle).append(", pushMessage=");
        return sb.append(this.pushMessage).append(")").toString();
    }
}
