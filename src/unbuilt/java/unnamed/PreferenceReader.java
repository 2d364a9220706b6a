/*
 * Defines a broad read interface for style, layout and contact-info state. Implementors supply the
 * abstract getters, including getPreferences. The default visibility checks each resolve a key
 * string through getStringRes and read a boolean flag from those preferences. Static helpers
 * locate the temporary photo file and pick a power-of-two sample size for decoding large bitmaps.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Date;
import java.util.List;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

public interface PreferenceReader {

    boolean isLocked();
    boolean isChecked();
    FontSpec getFont();
    int getTextSize();
    StyleValue getBackground();
    StyleValue getForeground();
    StyleValue getBackgroundColor();
    StyleValue getColor();
    StyleValue withTint(int[] tintResIds);
    StyleValue withBackground(int[] backgroundResIds);
    StyleValue withBorder(int[] borderColorResIds);
    StyleValue withWidth(int width);
    StyleValue withColors(int[] colors);
    StyleValue getBorder();
    StyleValue withGradient(int[] stops);
    IconSpec getIcon();
    PhotoSource getPhotoSource();
    ThemeSpec getTheme();
    StyleValue withMargin(int dp);
    StyleValue getShadow();
    StyleValue withRadius(int radiusDp);
    boolean isReadOnly();
    boolean isSelected();
    boolean isEditable();
    boolean isFlagged();
    StyleSpec getStyle();
    PageLayout getLayout();
    StyleValue getShape();
    int getPadding();
    int getPaddingTop();
    StyleValue getStroke();
    StyleValue withHeight(int height);
    CursorSpec getCursor();
    String getLabel();
    String getTitle();
    String getSubtitle();
    String getInfo();
    int getSpacing();
    SizeSpec getSize();
    int getWeight();
    StyleValue withAlpha(int alpha);
    OptionSet getOptions();
    boolean isOpen();
    boolean isExpanded();
    Integer getMaxCount();
    List getItems();
    int getIndex();
    String getName(int id);
    int getRow();
    int getCol();
    int getRowSpan();
    int getColSpan();
    StyleValue getMargin();
    boolean isActive();
    boolean isHidden();
    boolean isPinned();
    Date getBirthDate();

    /**
     * Backs every default visibility method below; each one reads a boolean stored under a key
     * taken from a string resource.
     */
    SharedPreferences getPreferences();

    /** Gets the given resource by id. */
    public static String getStringRes(
            PreferenceReader $this,
            int resId
    ) {
        // The lookup uses MyApplication.instance alone, so any reader passed in yields the same
        // string for a given resId.
        return StringsHelper.getString(MyApplication.instance, resId);
    }//getStringRes()

    /**
     * A missing key reads as false, so the photo stays hidden until the flag is stored.
     */
    default boolean isPhotoVisible() {
        return getPreferences().getBoolean(
                getStringRes(this, R.string.contact_info_vis_photo), false);
    }

    default boolean isDobVisible(){
        return getPreferences().getBoolean(
                getStringRes(this, R.string.contact_info_vis_dob), false);
    }

    default boolean isLinkedinVisible(){
        return getPreferences().getBoolean(
                getStringRes(this, R.string.contact_info_vis_linkedin), false);
    }

    default boolean isCustom1Visible(){
        return getPreferences().getBoolean(
                getStringRes(this, R.string.contact_info_vis_custom1), false);
    }

    default boolean isCustom2Visible(){
        return getPreferences().getBoolean(
                getStringRes(this, R.string.contact_info_vis_custom2), false);
    }

    default boolean isCustom3Visible(){
        return getPreferences().getBoolean(
                getStringRes(this, R.string.contact_info_vis_custom3), false);
    }

    default boolean isCustom4Visible(){
        return getPreferences().getBoolean(
                getStringRes(this, R.string.contact_info_vis_custom4), false);
    }

    /**
     * Address is the only visibility flag here that defaults to true, so it shows unless
     * explicitly turned off.
     */
    default boolean isAddressVisible(){
        return getPreferences().getBoolean(
                getStringRes(this, R.string.contact_info_vis_address), true);
    }

    /** The image of the currently edited photo. */
    default File getTempPhotoFile() {
        String fileName = getStringRes(this, R.string.file_name_add_photo);
        // The name comes from a fixed resource, so each call builds the same path inside the app's
        // internal files directory.
        return new File(MyApplication.instance.getAppContext().getFilesDir(), fileName);
    }//getTempPhotoFile()


    /**
     * Reads only outHeight and outWidth, so these must already be filled in, as a bounds-only
     * BitmapFactory decode does; the target is fixed at 1000 by 1000.
     */
    static int calculateInSampleSize(BitmapFactory.Options options){
        final int height = options.outHeight;
        final int width = options.outWidth;
        final int reqHeight = 1000;
        final int reqWidth = 1000;
        int inSampleSize = 1;

        // An image no larger than 1000 in either dimension keeps a factor of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Largest power of 2 that keeps both half dimensions divided by it
            // at or above the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                // For 4000 x 3000 the halves are 2000 and 1500: at 1 both pass and the factor
                // becomes 2, then 1000 passes but 750 fails, giving 2. For 1200 x 5000 the half
                // height 600 fails at once, so the result is 1.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }//calculateInSampleSize()

    /**
     * Always true here; an implementor can override it to change the default.
     */
    default boolean isEnabledByDefault() {
        return true;
    }

}//interface PreferenceReader
