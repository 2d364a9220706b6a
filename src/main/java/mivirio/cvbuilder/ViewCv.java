package mivirio.cvbuilder;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the generated CV or cover letter pdf one page at a time, with dialogs for font and margin
 * settings and for the template. Descriptor, renderer, page and bitmap stay open from onStart
 * until onStop or a restart.
 */
public class ViewCv extends AppCompatActivity
{
    private ParcelFileDescriptor fileDescriptor = null;
    private PdfRenderer renderer = null;
    private PdfRenderer.Page currentPage = null;
    private Bitmap pageBitmap = null;
    private PhotoView photoView = null;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private boolean isCoverLetter = false;
    //Global localised cv settings dialog
    private View settingsView = null;
    //Global paper size
    private int pageWidth = 842;
    /**
     * Defaults to A4, 842 x 595 points, and US letter is 792 x 612. Elsewhere a pageHeight of 595
     * is what marks A4.
     */
    private int pageHeight = 595;
    //Changeable fields to view cv (font sizes and margin sizes in px)
    private int nameFontSize = 22;
    private int titleFontSize = 13;
    private int normalFontSize = 11;
    private int marginSize = 35;
    //Global template, default is 1 (0..7 is range)
    static int template = 1;
    //Min resizable values
    private final int minNameFontSize = 20;
    /**
     * Seek bars start at 0, so each minimum is added to progress to give the size. The ranges are
     * name 20..30, title 12..18, normal 8..12 and margin 30..45.
     */
    private final int minTitleFontSize = 12;
    private final int minNormalFontSize = 8;
    private final int minMargin = 30;

    //Updates the seekBar title with progress value
    void setLabelText(int elementId, int progress)
    {
        TextView t = settingsView.findViewById(elementId);

        String title;

        // The label shows progress plus the minimum, so margin progress 5 reads "35px". An unknown
        // id leaves the label unchanged.
        switch (elementId)
        {
            case R.id.cv_settings_name_font_title:
                title = getString(R.string.cv_setting_name_font) + ": " + (progress + minNameFontSize) + "px";
                t.setText(title);
                break;
            case R.id.cv_settings_title_font_title:
                title = getString(R.string.cv_setting_title_font) + ": " + (progress + minTitleFontSize) + "px";
                t.setText(title);
                break;
            case R.id.cv_settings_normal_font_title:
                title = getString(R.string.cv_setting_normal_font) + ": " + (progress + minNormalFontSize) + "px";
                t.setText(title);
                break;
            case R.id.cv_settings_margin_title:
                title = getString(R.string.cv_setting_margin) + ": " + (progress + minMargin) + "px";
                t.setText(title);
        }
    }

    //Sets up a seekBar progress change listener
    private void bindSeekBar(SeekBar seekBar, int labelId)
    {
        seekBar.setOnSeekBarChangeListener(new SeekListener(this, labelId));
    }

    //Loads the progress bar with initialProg and sets its labelId title
    private void configureSeekBar(SeekBar seekBar, int initialVal, int minVal, int maxVal, int labelId)
    {
        // The bar has maxVal - minVal steps, so the margin bar has 45 - 30 = 15.
        seekBar.setMax(maxVal - minVal);  //Add minVal to progress to get real value to store in preferences

        int valProgress = initialVal - minVal;
        seekBar.setProgress(valProgress);
        setLabelText(labelId, valProgress);
    }

    //Adds 3 buttons to the cv settings dialog
    private void addSettingsButtons(AlertDialog.Builder builder)
    {
        //Creates a Save and Cancel button
        builder.setPositiveButton(getString(R.string.action_save), (dialog, id) ->
        {
            // Settings are written before the restart so the reopened activity reads them back.
            saveSettings();
            restartActivity();
        });

        // Clearing settingsView makes failIfNoDialog and updateTemplateImage treat the dialog as
        // gone.
        builder.setNegativeButton(getString(R.string.button_cancel), (dialog, id) -> settingsView = null);

        //Calls resetTemplate method to reset template and show changes
        builder.setNeutralButton(getString(R.string.action_reset), (dialog, id) -> resetTemplate());
    }

    //Switch template buttons on click listeners
    private void setTemplateNavButtons(AlertDialog alertDialog)
    {
        Button button;
        //Loop through templates on + or - button
        button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setOnClickListener(view ->
        {
            template += 1;
            // Wraps forward, so 7 becomes 0.
            template %= 8;

            updateTemplateImage();
        });
        button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setOnClickListener(view ->
        {
            template -= 1;
            // Java keeps the sign of the dividend, so 0 - 1 gives -1 % 8 = -1. The loop below
            // turns that into 7.
            template %= 8;
            //In java a negative number % positive number is a negative number
            while (template < 0)
                template += 8;

            updateTemplateImage();
        });
    }

    //Shows the portrait or landscape photo view and sizes it
    private void setOrientationLayout(boolean isPortrait)
    {
        if (isPortrait)
        {
            findViewById(R.id.photo_view_scroll_view_portrait).setVisibility(View.VISIBLE);
            findViewById(R.id.photo_view_scroll_view_landscape).setVisibility(View.GONE);
            photoView = findViewById(R.id.photo_view_portrait);
        }
        else
        {
            findViewById(R.id.photo_view_scroll_view_portrait).setVisibility(View.GONE);
            findViewById(R.id.photo_view_scroll_view_landscape).setVisibility(View.VISIBLE);
            photoView = findViewById(R.id.photo_view_landscape);
        }

        // Both layouts get the same size computed in computeViewSize.
        photoView.getLayoutParams().width = viewWidth;
        photoView.getLayoutParams().height = viewHeight;
    }

    //Displays 'msg' in toast and returns true if the dialog does not exist
    private boolean failIfNoDialog(String msg)
    {
        if (settingsView == null)
        {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return  false;
    }

    /**
     * Indexes outside 0..pageCount-1 are ignored and the current page stays shown. A missing or
     * failing renderer ends the activity.
     */
    private void renderPage(int index)
    {
        int orientation = getResources().getConfiguration().orientation;

        if (renderer == null)
        {
            Toast.makeText(this, getString(R.string.view_cv_failed_to_open_renderer), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        try
        {
            if (renderer.getPageCount() <= index)
                return;
            //Index 0 is first page
            else if (index < 0)
                return;
        } catch (Exception exception)
        {
            Toast.makeText(this, getString(R.string.view_cv_failed_to_open_renderer), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // PdfRenderer allows only one open page at a time, so the previous page is closed before
        // the next one is opened.
        if (currentPage != null)
            currentPage.close();

        currentPage = renderer.openPage(index);

        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            setOrientationLayout(true);
            // Portrait renders at 1.6 times the view size, so a 1000 x 1415 view gives a 1600 x
            // 2264 bitmap, which leaves detail for zooming up to 2x.
            pageBitmap = Bitmap.createBitmap((int)(viewWidth * 1.6), (int)(viewHeight * 1.6), Bitmap.Config.ARGB_8888);
            photoView.setMaximumScale(2f);  //Vertical layout can zoom up to two times the original size
        }
        else
        {
            setOrientationLayout(false);
            pageBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            photoView.setZoomable(false);  //Horizontal layouts cannot be zoomable
        }

        //Create a background color
        Canvas background = new Canvas(pageBitmap);
        // PdfRenderer does not clear the bitmap, so a page without its own background would show
        // through as transparent without the white fill.
        background.drawColor(Color.WHITE);
        //Draw the created bitmap
        background.drawBitmap(pageBitmap, 0, 0, null);
        //Draw the current pdf on that bitmap
        currentPage.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        //Set this bitmap to be drawn onto photoView
        photoView.setImageBitmap(pageBitmap);
        // Must run after currentPage is set; it reads the page index.
        updateNavigationButtons();
    }

    //Adds 3 buttons to the cv switch template dialog
    private void addTemplateButtons(AlertDialog.Builder builder)
    {
        //+ and - buttons
        builder.setPositiveButton(getString(R.string.action_next), null);
        // Next and previous get null listeners here, and their own click listeners are set once
        // the dialog is shown. A listener set on the button itself leaves the dialog open between
        // template changes.
        builder.setNegativeButton(getString(R.string.action_previous), null);

        builder.setCancelable(false);

        //Creates a Save button for cv templates
        builder.setNeutralButton(getString(R.string.action_save), (dialog, id) ->
        {
            CvDatabase cvDatabase = new CvDatabase(this);
            cvDatabase.b(template);

            //Clear the template preview image
            ImageView imageView = settingsView.findViewById(R.id.switch_template_image_view);
            imageView.setImageDrawable(null);
            new CvSectionWriter(this).d(template);
            restartActivity();
        });
    }

    /**
     * The page is closed before the renderer and the renderer before the descriptor, since
     * PdfRenderer refuses to close while a page is open. Each field is nulled, so a second call
     * does nothing. An IOException skips the remaining fields and finishes the activity.
     */
    private void releaseResources()
    {
        try
        {
            if (currentPage != null)
                currentPage.close();
            currentPage = null;

            if (renderer != null)
                renderer.close();
            renderer = null;

            if (fileDescriptor != null)
                fileDescriptor.close();
            fileDescriptor = null;

            if (pageBitmap != null)
                pageBitmap.recycle();
            pageBitmap = null;

            if (photoView != null)
                photoView.setImageBitmap(null);
            photoView = null;
        } catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    //Restarts this activity
    private void restartActivity()
    {
        // The same intent is reused, so the cover-letter extra carries over to the new instance.
        settingsView = null;
        //Release resources first
        releaseResources();

        //Restart the activity
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * about is the width held back for margins or the toolbar. Height follows the paper ratio with
     * integer division: a 1000px width gives 1000*842/595 = 1415 for A4 and 1000*792/612 = 1294
     * for letter.
     */
    private void computeViewSize()
    {
        //Get screen width
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        float density = getResources().getDisplayMetrics().density;
        int about = 0;
        int orientation = getResources().getConfiguration().orientation;

        // Tablet detection depends on the screen_type string resource being exactly "tablet".
        if (getString(R.string.screen_type).equals("tablet"))
        {
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
                about = (int) (48 * density);
            else
                about = (int) (96 * density);
        }
        else if (orientation != Configuration.ORIENTATION_PORTRAIT)
        {
            //Changes size of toolbar when in landscape mode for phones only
            about = (int) (48 * density);
            // Only phones in landscape shrink the toolbar to 48dp.
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) findViewById(R.id.my_toolbar).getLayoutParams();
            layoutParams.height = about;
            findViewById(R.id.my_toolbar).setLayoutParams(layoutParams);
        }
        else
            about = (int) (16 * density);

        viewWidth = size.x - about;
        viewHeight = viewWidth * pageWidth / pageHeight;

        // Every size computation goes back to the first page, so a renderer must already be open.
        renderPage(0);  //First page is 0
    }

    private void loadSettings()
    {
        //Load the saved font and margin sizes
        LineCounter lineCounter = new LineCounter(this);
        AppPreferences preferences = new AppPreferences(this);
        nameFontSize = preferences.d(lineCounter.k());
        titleFontSize = preferences.i(lineCounter.m());
        normalFontSize = preferences.e(lineCounter.l());
        marginSize = preferences.g(lineCounter.j());
    }

    //Loads changed pdf contents into the PdfRenderer
    private void openPdf()
    {
        // The pdf is regenerated into the cache directory on each open. The cover letter and the
        // CV use different file names.
        try
        {
            File file;

            //Open a pdf
            if (isCoverLetter)
            {
                new CoverLetterWriter(this).a();
                file = new File(getCacheDir(), getString(R.string.cover_letter_file_name));
            }
            else
            {
                new CvSectionWriter(this).a();
                file = new File(getCacheDir(), getString(R.string.pdf_file_name));
            }

            // ParcelFileDescriptor.open throws FileNotFoundException, an IOException, when the
            // file is absent; the catch below handles it.
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

            if (fileDescriptor != null)
                renderer = new PdfRenderer(fileDescriptor);
            else
            {
                Toast.makeText(this, getString(R.string.view_cv_failed_to_open_renderer), Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (IOException exception)
        {
            exception.printStackTrace();
            Toast.makeText(this, "Error: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    //Shows a paper chooser (US letter size, A4) upon starting activity
    private void showPaperChooser()
    {
        // Item 0 is A4 and item 1 is letter. Any other index falls back to A4.
        List<String> list = new ArrayList<>();
        list.add(0, getString(R.string.a4_paper));
        list.add(1, getString(R.string.us_letter_size));

        CharSequence[] items = list.toArray(new CharSequence[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.view_cv_choose_paper));
        builder.setItems(items, (DialogInterface.OnClickListener) (dialogInterface, i) ->
        {
            if (i == 1)
            {
                //Selected option is US_LETTER_SIZE
                pageWidth = 792;
                pageHeight = 612;
            }
            else
            {
                //Selected option is A4
                pageWidth = 842;
                pageHeight = 595;
            }

            //Save paper size
            savePageSize();

            // The size is saved and written before openPdf, and openPdf must come before
            // computeViewSize because computeViewSize renders a page.
            new CvSectionWriter(this).a();
            openPdf();
            computeViewSize();
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Template 1 uses CvPdfGenerator and 0 and 2..7 use CvPdfWriter. Any other value only
     * restarts.
     */
    private void resetTemplate()
    {
        switch (template)
        {
            case 1:
                new CvPdfGenerator(this).x();
                break;
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                new CvPdfWriter(this, false).x();
                break;
        }

        restartActivity();
    }

    //Saves the settings from the seek bars and toggle button to a file
    private void saveSettings()
    {
        // The stored values are progress plus the minimum, which mirrors configureSeekBar.
        SeekBar nameFontSeekBar = settingsView.findViewById(R.id.cv_settings_name_font_bar);
        SeekBar titleFontSeekBar = settingsView.findViewById(R.id.cv_settings_title_font_bar);
        SeekBar normalFontSeekBar = settingsView.findViewById(R.id.cv_settings_normal_font_bar);
        SeekBar marginSeekBar = settingsView.findViewById(R.id.cv_settings_margin_bar);
        ToggleButton pageToggleButton = settingsView.findViewById(R.id.cv_settings_page_size);
        CvSectionWriter cvSectionWriter = new CvSectionWriter(this);

        cvSectionWriter.c(R.string.cv_setting_key_name_font,
                nameFontSeekBar.getProgress() + minNameFontSize);

        cvSectionWriter.c(R.string.cv_setting_key_title_font,
                titleFontSeekBar.getProgress() + minTitleFontSize);

        cvSectionWriter.c(R.string.cv_setting_key_normal_font,
                normalFontSeekBar.getProgress() + minNormalFontSize);

        cvSectionWriter.c(R.string.cv_setting_key_margin,
                marginSeekBar.getProgress() + minMargin);

        //Save paper size
        pageWidth = 842;
        pageHeight = 595;

        // A checked toggle means A4. Unchecked switches to letter.
        if (!pageToggleButton.isChecked())
        {
            //Selected option is US_LETTER_SIZE
            pageWidth = 792;
            pageHeight = 612;
        }

        cvSectionWriter.d(pageWidth, pageHeight);
    }


    //Save chosen paper size to a file
    private void savePageSize()
    {
        new CvSectionWriter(this).d(pageWidth, pageHeight);
    }

    //Update the image that is seen for the cv templates
    private void updateTemplateImage()
    {
        // Does nothing once the dialog has been cancelled or restarted. Values outside 0..7 show
        // template 1.
        if (settingsView == null)
            return;

        final ImageView imageView = settingsView.findViewById(R.id.switch_template_image_view);
        final Drawable drawable;

        switch (template)
        {
            case 0:
                imageView.setImageDrawable(null);
                drawable = getDrawable(R.drawable.cv_template0);
                break;
            case 2:
                imageView.setImageDrawable(null);
                drawable = getDrawable(R.drawable.cv_template2);
                break;
            case 3:
                imageView.setImageDrawable(null);
                drawable = getDrawable(R.drawable.cv_template3);
                break;
            case 4:
                imageView.setImageDrawable(null);
                drawable = getDrawable(R.drawable.cv_template4);
                break;
            case 5:
                imageView.setImageDrawable(null);
                drawable = getDrawable(R.drawable.cv_template5);
                break;
            case 6:
                imageView.setImageDrawable(null);
                drawable = getDrawable(R.drawable.cv_template6);
                break;
            case 7:
                imageView.setImageDrawable(null);
                drawable = getDrawable(R.drawable.cv_template7);
                break;
            //Default is template 1
            default:
                imageView.setImageDrawable(null);
                drawable = getDrawable(R.drawable.cv_template1);
        }

        imageView.setImageDrawable(drawable);
    }

    //Initialises all the seek bars
    private void initSeekBars()
    {
        /*
         * cv_settings_name_font_bar = seekBar to change name font
         * cv_settings_title_font_bar = seekBar to change title font
         * cv_settings_normal_font_bar = seekBar to change normal font
         * cv_settings_margin_bar = seekBar to change margin
         */
        SeekBar nameFontSeekBar = settingsView.findViewById(R.id.cv_settings_name_font_bar);
        SeekBar titleFontSeekBar = settingsView.findViewById(R.id.cv_settings_title_font_bar);
        SeekBar normalFontSeekBar = settingsView.findViewById(R.id.cv_settings_normal_font_bar);
        SeekBar marginSeekBar = settingsView.findViewById(R.id.cv_settings_margin_bar);

        //These are the values that are loaded and saved in save settings method
        configureSeekBar(nameFontSeekBar, nameFontSize, minNameFontSize, 30,
                R.id.cv_settings_name_font_title);
        configureSeekBar(titleFontSeekBar, titleFontSize, minTitleFontSize, 18,
                R.id.cv_settings_title_font_title);
        configureSeekBar(normalFontSeekBar, normalFontSize, minNormalFontSize, 12,
                R.id.cv_settings_normal_font_title);
        configureSeekBar(marginSeekBar, marginSize, minMargin, 45,
                R.id.cv_settings_margin_title);

        //Sets up the seekBar listeners
        bindSeekBar(nameFontSeekBar, R.id.cv_settings_name_font_title);
        bindSeekBar(titleFontSeekBar, R.id.cv_settings_title_font_title);
        bindSeekBar(normalFontSeekBar, R.id.cv_settings_normal_font_title);
        bindSeekBar(marginSeekBar, R.id.cv_settings_margin_title);
    }

    //If this view is for a cover letter then display the correct text in the toolbar
    private void setupToolbar()
    {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        //Add a back button click action listener
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        if (isCoverLetter)
        {
            TextView textView = findViewById(R.id.toolbar_title);
            textView.setText(getString(R.string.action_cover_letter));
            findViewById(R.id.toolbar_cv_settings).setVisibility(View.GONE);
            findViewById(R.id.toolbar_switch_template).setVisibility(View.GONE);
        }
    }

    //Update the navigation buttons that may be hidden if at start or end of cv pages
    private void updateNavigationButtons()
    {
        // A single-page pdf hides both buttons.
        if (currentPage.getIndex() == 0)  //On first page
            findViewById(R.id.prevPage).setVisibility(View.GONE);
        else
            findViewById(R.id.prevPage).setVisibility(View.VISIBLE);

        if (currentPage.getIndex() == renderer.getPageCount() - 1)
            findViewById(R.id.nextPage).setVisibility(View.GONE);
        else
            findViewById(R.id.nextPage).setVisibility(View.VISIBLE);
    }

    /*
     * Functions that are called from xml
     */

    //View a window to chose local cv settings
    public void cvSettingDialog(View view)
    {
        settingsView = View.inflate(this, R.layout.dialog_cv_settings, null);
        // Must run before initSeekBars, which reads the size fields.
        loadSettings();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(settingsView);

        addSettingsButtons(builder);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        if (failIfNoDialog(getString(R.string.view_cv_failed_to_open_cv_settings)))
        {
            alertDialog.cancel();
            return;
        }

        initSeekBars();

        //Initialises the state of the toggle button to the page size
        ToggleButton pageToggleBtn = settingsView.findViewById(R.id.cv_settings_page_size);
        // Only A4 sets the toggle. For letter it keeps the layout's default state.
        if (pageHeight == 595)  //595 is height for A4 paper
            pageToggleBtn.setChecked(true);
    }

    //Display next page
    public void nextPage(View view)
    {
        // currentPage must be open. Past the last page renderPage does nothing.
        renderPage(currentPage.getIndex() + 1);
    }

    //onCreate method
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_cv);

        //Load these extras
        Bundle b = getIntent().getExtras();

        // Without extras isCoverLetter stays false and the CV is shown.
        if (b != null)
            isCoverLetter = b.getBoolean(getString(R.string.view_cv_key));

        setupToolbar();
    }

    //onStart method
    @Override
    protected void onStart()
    {
        super.onStart();

        AppPreferences preferences = new AppPreferences(this);
        // Runs on every start because onStop releases the renderer; the pdf is reopened here or
        // after the paper choice.
        template = preferences.l();


        //Load the saved page size if there is one
        if (preferences.s())
        {
            pageWidth = preferences.f(pageWidth);
            pageHeight = preferences.h(pageHeight);

            openPdf();
            computeViewSize();
        }
        else //Ask user for page size ie USLetter or A4
            showPaperChooser();
    }

    //onStop method
    @Override
    protected void onStop()
    {
        super.onStop();
        releaseResources();
    }

    //Display previous page
    public void prevPage(View view)
    {
        renderPage(currentPage.getIndex() - 1);
    }

    //Set the global cv template that will show while in this activity
    public void setCvTemplateDialog(View view)
    {
        //Release the resources so background images can change
        releaseResources();
        settingsView = View.inflate(this, R.layout.dialog_switch_cv_template, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(settingsView);

        addTemplateButtons(builder);

        final AlertDialog alertDialog = builder.create();
        //Runs when the dialog is shown
        alertDialog.setOnShowListener(dialog ->
        {
            if (failIfNoDialog(getString(R.string.view_cv_failed_to_open_set_cv)))
            {
                alertDialog.cancel();
                openPdf();
                computeViewSize();
                return;
            }

            setTemplateNavButtons(alertDialog);
            updateTemplateImage();
        });

        alertDialog.show();
    }
}
