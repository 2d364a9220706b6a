/*
 * Wraps a PDF dictionary whose UserProperties entry is an array of property dictionaries.
 * Properties are stored as their dictionaries and wrapped in fresh UserProperty objects on each
 * read. Add and remove edit the stored array in place and mark the object modified, while
 * setUserProperties swaps in a new array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UserPropertiesDict extends PdfObjectBase {
    public static final String USER_PROPERTIES_KEY = "UserProperties";

    /**
     * A new dictionary starts with type UserProperties and an empty array.
     */
    public UserPropertiesDict() {
        super();
        setType(USER_PROPERTIES_KEY);
        getDict().put(PdfName.USER_PROPERTIES, new PdfArray());
    }

    /**
     * Wraps an existing dictionary as it is; no array entry is created here.
     */
    public UserPropertiesDict(PdfDict dict) {
        super(dict);
    }

    public void addUserProperty(UserProperty userProperty) {
        ((PdfArray) (getDict().get(PdfName.USER_PROPERTIES))).items.add(userProperty.getDict());
        markModified();
    }

    public java.util.List<UserProperty> getUserProperties() {
        PdfArray userPropertyArray = (PdfArray) getDict().get(PdfName.USER_PROPERTIES);
        // Builds a new list on each call, so changing the list leaves the stored array untouched.
        List<UserProperty> properties = new ArrayList<UserProperty>(userPropertyArray.items.size());
        for (int i = 0; i < userPropertyArray.items.size(); i++) {
            PdfDict prop = (PdfDict) userPropertyArray.get(i);
            properties.add(new UserProperty(prop, this));
        }
        return properties;
    }

    public void removeUserProperty(UserProperty userProperty) {
        if (userProperty == null)
            return;
        ((PdfArray) getDict().get(PdfName.USER_PROPERTIES)).remove(userProperty.getDict());
        markModified();
    }

    public void setUserProperties(java.util.List<UserProperty> listUserProperty) {
        PdfArray array = new PdfArray();
            for (UserProperty item : listUserProperty) {
                array.items.add(item.getDict());
            }
        getDict().put(PdfName.USER_PROPERTIES, array);
    }

    public void onUserProperty(UserProperty up) {
    }

    @Override
    public String toString() {
        // Lists the properties through getUserProperties, so each call wraps every entry anew.
        return super.toString() + ", userProperties=" + getUserProperties();
    }

}
