/*
 * Scans the CV text held in app preferences for style and completeness problems, shows counts and
 * messages for each section, and only shows those results after a one-off in-app purchase.
 * runAllChecks drives a fixed series of section checks. Each check feeds addError and addWarning,
 * which bump shared per-section counters and append bullet lines to per-section message buffers.
 * Each section then calls showSectionResult, addSectionCounts and resetSectionCounts in that
 * order, so its totals are kept before the buffers are cleared. The field show decides whether
 * results become visible: it stays GONE until showResults runs, and updateWarningMessage finally
 * turns the totals into one summary line.
 */
package mivirio.cvbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.n;
import com.android.billingclient.api.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the activity_cv_scan layout. All check state lives in instance fields that every
 * run of runAllChecks rewrites, so the results reflect the preferences as they were at the time of
 * the run.
 */
public class CvScan extends AppCompatActivity
{

    // Members
    //--------
    private BillingHelper billing = null;
    /**
     * Loaded from AppPreferences in onCreate and set true after a matching purchase. It decides
     * whether cvScanPurchaseButton starts a purchase or shows results, and whether the price is
     * appended to the button label.
     */
    private boolean purchased = false;
    /**
     * Only built when the scan is not yet purchased, holding the single product string passed to
     * queryProducts; it stays null otherwise, and so does billing.
     */
    private List<String> products;
    /**
     * Running totals across all sections. resetCounts clears them at the start of runAllChecks,
     * only addSectionCounts adds to them, and updateWarningMessage reads them for the summary
     * line.
     */
    private int errorCount = 0;
    private int warningCount = 0;
    /**
     * Visibility applied to the section title and message views. It is GONE until showResults sets
     * it to VISIBLE, so a run before purchase still counts problems but leaves the section views
     * hidden.
     */
    private int show = View.GONE;
    /**
     * Per-section counters, incremented by addError and addWarning. showSectionResult reads them
     * to build the section heading and returns early when both are zero.
     */
    private int sectionErrors = 0;
    private int sectionWarnings = 0;
    /**
     * Per-section text buffers, not whole-scan ones. Each entry begins with a newline and a bullet
     * character, and resetSectionCounts empties both buffers after each section has been shown.
     */
    private String errorMessage = "";
    private String warningMessage = "";
    /**
     * Words allowed to stay lower case in titles. isNotMinorWord matches them exactly and
     * case-sensitively, which is why 'iOS' and 'iPhone' are listed: their lower-case first letter
     * would otherwise be flagged.
     */
    private final String[] minorWords = {"a", "an", "the", "at", "by",
            "for", "in", "iOS", "iPhone", "of", "on", "to", "up", "and", "as", "but", "or", "nor"};


    // Purpose: Setup class to provide callbacks when in-app product has been purchased
    //          or the product information has been received from the Google Play server
    private class BillingListener implements BillingHelper.BillingCallback
    {
        // Once connected query the product details so the purchase button
        // can show the price
        @Override
        public void onConnected()
        {
            billing.connect();

            // Results arrive in the callback. The only effect of a successful query is to put a
            // price into the purchase button label, so a failed query leaves the label as it was.
            billing.queryProducts(products, (responseCode, productDetailsList) ->
            {
                // Process the result.
                if (responseCode != 0)
                {
                    // Any non-zero response code is only logged under the CvScan tag; nothing on
                    // screen changes.
                    Log.i("CvScan", "Unsuccessful query");
                }
                else if (productDetailsList != null && productDetailsList.size() > 0)
                {
                    // Check for all products of interest (in this case we only have one
                    // product)
                    for (p product : productDetailsList)
                    {
                        // Each entry is matched by comparing b() with the in-app purchase resource
                        // string, and a matching entry's a() is passed to updatePurchaseButton as
                        // the price text.
                        if (product.b().equals(
                                getString(R.string.in_app_purchase_cv_scan)))
                        {
                            // update the purchase button text with the price
                            updatePurchaseButton(product.a());
                        }
                    }
                }
            });
        }

        // When purchase transaction complete update the preferences to indicate
        // that app is purchased and update the UI
        @Override
        public void onPurchasesUpdated(List<n> purchases)
        {
            // Looks for the first entry whose d() equals the in-app product string. An empty list,
            // or one with no match, changes nothing.
            for (n purchase : purchases)
            {
                if (purchase.d().equals(getString(R.string.in_app_purchase_cv_scan)))
                {
                    // The break below ensures that a duplicate matching entry neither saves again
                    // nor reruns every check a second time.
                    new CvSectionWriter(CvScan.this).save();
                    // Setting purchased before showResults also means a later tap on the button
                    // shows the results instead of starting another purchase.
                    purchased = true;
                    showResults();
                    break;
                }
            }
        }
    }


    // Purpose: To check if the projects section has valid information before performing
    //          the checks of the project section
    // Inputs: none
    // Outputs: none
    private void checkProjects()
    {
        // Check if title and description empty - if they are then return as nothing to check
        String title = readPreference(R.string.proj1_key_project_title);
        // Only the first project's title and description decide whether the section is checked. If
        // both are blank, later projects are skipped too and no Projects result is shown.
        String description = readPreference(R.string.proj1_key_description);

        if ((title == null || title.trim().isEmpty())
                && (description == null || description.trim().isEmpty()))
        {
            return;
        }

        // There is some information entered so continue with the checks
        int num = 0;
        // SectionData supplies one key-code array per project. num is the 1-based number used in
        // messages, e.g. the third array produces 'Project 3'.
        for (int[] keyCodes : new SectionData().getProjects())
        {
            num++;
            checkProjectFields(keyCodes, num);
        }

        // Keep these three calls in this order. The section text is shown from the live counters,
        // then the counters are added to the totals, and only then cleared; any other order would
        // drop this section from the summary.
        showSectionResult(R.id.cv_scan_proj_title, R.id.cv_scan_proj_message, "Projects");
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To check if the references section has valid information before performing
    //          the checks of the reference section
    // Inputs: none
    // Outputs: none
    private void checkReferences()
    {
        // Check if name empty - if it is then return as nothing to check
        String name = readPreference(R.string.ref1_key_name);

        // Only the first reference's name gates the section. A name in reference 2 with reference
        // 1 blank produces no checks at all.
        if (name == null || name.trim().isEmpty())
        {
            return;
        }

        // There is some information entered so continue with the checks
        int num = 0;
        for (int[] keyCodes : new SectionData().getReferences())
        {
            num++;
            // checkReferenceFields itself skips any later reference whose name is blank.
            checkReferenceFields(keyCodes, num);
        }

        showSectionResult(R.id.cv_scan_ref_title, R.id.cv_scan_ref_message, "References");
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To check if the user named section has valid information before performing
    //          the checks of the user named section - this example checks the section has a
    //          title and details and that the title is not unhelpful and the details section
    //          is not too long
    // Inputs: none
    // Outputs: none
    private void checkUserNamedSection()
    {
        // Check if title empty - if it is then return as nothing to check
        String title = readPreference(R.string.user_named_key_title);
        String details = readPreference(R.string.user_named_key_details);

        // A blank title ends the check even when details are present. A title with blank details
        // still continues and gets a warning below.
        if ((title == null || title.trim().isEmpty()))
        {
            return;
        }

        // There is some information entered so continue with the checks
        checkTitle(title, "your section title '" + title + "'");

        // Exact, case-sensitive match: 'Other' warns, while 'other' does not. 'Other.' also does
        // not match here, though it still gets the full-stop warning from checkTitle above.
        if (title.equals("Other"))
        {
            addWarning("Avoid using the word 'Other' as your section title. It " +
                         "signals to the reader that the section is unimportant");
        }

        if ((details == null || details.trim().isEmpty()))
        {
            addWarning("No details provided for your section '" + title + "'");
        }
        else
        {
            // It is recommended that.......
            // the maximum number of characters in each line of a bulleted
            // paragraph (where that bulleted paragraph represents actions or
            // achievements) should not exceed 2.9 lines and not contain more
            // than 10 bullets.
            checkBullets(details, "Your section '" + title + "'", 2.9, 10);
        }

        // The user's own title is used as the section heading, so the heading shows whatever they
        // typed, e.g. 'Volunteering - 1 warning'.
        showSectionResult(R.id.cv_scan_user_named_title, R.id.cv_scan_user_named_message, title);
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To setup the toolbar
    // Inputs: none
    // Outputs: none
    private void setupToolbar()
    {
        // find the toolbar and setup the back button operation
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        // The toolbar arrow is routed through onBackPressed, so it behaves like the system back
        // button.
        myToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Add title
        TextView title = (TextView) findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.action_cv_scan));
    }


    // Purpose: To determine the text to put in the warning message on the scan results screen
    //          that will let the user know how many errors and warnings are detected in the CV
    // Inputs: none
    // Outputs: none
    private void updateWarningMessage()
    {
        String toDisplay;
        TextView myText = (TextView) findViewById(R.id.cv_scan_warning_message);

        // All four combinations of zero and non-zero totals are covered. Only the all-clear case
        // sets a background colour, so the other cases keep the background the view already has.
        if (errorCount == 0 && warningCount == 0)
        {
            myText.setBackgroundColor(getResources().getColor(R.color.myColorSave));
            toDisplay = "No errors detected!";
        }
        else
        {
            if (errorCount == 0)
            {
                toDisplay = warningCount + warningSuffix(warningCount) + " detected";
            }
            else
            {
                if (warningCount == 0)
                {
                    toDisplay = errorCount + errorSuffix(errorCount) + " detected";
                }
                else
                {
                    // For errorCount 2 and warningCount 1 this builds '2 errors and 1 warning
                    // detected'. The suffix helpers use the singular only for exactly 1.
                    toDisplay = errorCount + errorSuffix(errorCount) + " and " + warningCount +
                            warningSuffix(warningCount) + " detected";
                }
            }
        }
        // format the errors/warnings message and add to screen
        myText.setText(toDisplay);
    }


    // Purpose: Once the purchase has been completed then show the results - all other
    //          UI elements are hidden (including the purchase button)
    //          The UI elements of interest are the title of each section checked and the
    //          number of errors and warnings and their explanation.
    // Inputs: none
    // Outputs: none
    private void showResults()
    {
        // Set the UI
        View button = findViewById(R.id.cv_scan_explanation);
        // The explanation view and the purchase button are hidden first. show is then switched to
        // VISIBLE before runAllChecks, because showSectionResult applies show to each section's
        // views as it writes them.
        button.setVisibility(View.GONE);
        button = findViewById(R.id.cv_scan_purchase_button);
        button.setVisibility(View.GONE);
        View txtView = findViewById(R.id.cv_scan_results_title);
        txtView.setVisibility(View.VISIBLE);
        show = View.VISIBLE;

        // Run all the CV checks
        runAllChecks();
    }


    // Purpose: To add section counts to the total number to give the accumulative
    //          counts
    // Inputs: none
    // Outputs: none
    private void addSectionCounts()
    {
        // Called once per shown section, after showSectionResult. Calling it twice for the same
        // section would double count it, which is why resetSectionCounts always follows.
        errorCount += sectionErrors;
        warningCount += sectionWarnings;
    }


    // Purpose: To check if the given list (bullet points) have over a certain number of
    //          points (bullets) - this will help ensure the CV is crisp
    //          and to the point
    // Inputs: bulletCount - the index of the last bullet point in the list
    //         maxPerList -  the maximum number of bullet points to test for
    //         title - The title of the section
    // Outputs: none
    private void checkListLength(int bulletCount, int maxPerList, String title)
    {
        // checkBullets passes the bullet count minus one, so this test is true when the list has
        // more than maxPerList entries. With maxPerList 7, eight lines give 7 > 6 and warn, while
        // seven lines give 6 > 6 and do not.
        if (bulletCount > maxPerList - 1)
        {
            addWarning(title + " has over " + maxPerList + " bullet points. " +
                    "Recommend limiting to max " + maxPerList + " bullet points");
        }
    }


    // Purpose: To add the error to the error messages
    // Inputs: msg - the error to add
    // Outputs: none
    private void addError(String msg)
    {
        // Errors are tagged ' [Error]' in the text while warnings get no tag. showSectionResult
        // lists errors before warnings.
        sectionErrors++;
        errorMessage = errorMessage + "\n\u2022" + msg + " [Error]";
    }


    // Purpose: To check how many lines a given block of text that will appear on the
    //          screen.
    // Inputs: text - the text to check the number of lines for
    //         lineTolerance - the allowable number of lines
    //         sectionName - the section that is being checked
    // Outputs: none
    private void checkLineLength(String text, double lineTolerance, String sectionName)
    {
        // Blank text adds nothing, which also keeps blank lines inside a bullet list from
        // producing length warnings.
        if (text == null || text.trim().isEmpty())
        {
            return;
        }

        // The limit is compared as a fraction but reported rounded to whole lines: 2.9 shows as 3,
        // while 2.05 and 1.9 both show as 2.
        int lines = (int)Math.round(lineTolerance);
        // The count is held as a double and compared with Double.compare, so a tolerance such as
        // 2.05 separates a count just over 2 from one of exactly 2.
        double linesLocal = new LineCounter(this).countLines(text);

        if (Double.compare(linesLocal, lineTolerance) > 0)
        {
            addWarning(sectionName + " is over " + lines + " lines in length." +
                    " Recommend limiting to " + lines + " lines");
        }
    }


    // Purpose: To check that a text string is using capitalised words except
    //          for minor words
    // Inputs: text - the full text string to parse for capitalisation
    //         name - the section name to use in the warning message
    // Outputs: none
    private void checkCapitalisation(String text, String name)
    {
        if (text == null || text.trim().isEmpty())
        {
            return;
        }

        // Splitting on a single space yields empty tokens where spaces repeat, and the isEmpty
        // test skips those. Punctuation stays attached to its word, so a lower-case 'and,' is not
        // matched as a minor word and is flagged.
        String[] splitStr = text.split(" ");
        for (String word: splitStr)
        {
            // For 'Head of sales', 'Head' passes, 'of' is a minor word, and 'sales' produces one
            // warning.
            if (!word.isEmpty() && !Character.isUpperCase(word.charAt(0)) && isNotMinorWord(word))
            {
                addWarning("The word '" + word + "' in " + name + " should be capitalised");
            }
        }
    }


    // Purpose: Carry out the checks on the bulleted paragraphs of a section
    // Inputs: text - the text of the bullets to check
    //         name - the section name
    //         maxLineLength - the maximum length of each line in the bullet text
    //         maxPerPara - the maximum number of bullets in the section
    // Outputs: none
    private void checkBullets(String text, String name, double maxLineLength, int maxPerPara)
    {

        // Each line split on '\n' is one bullet. points is the 1-based bullet number used in
        // messages and, after the loop, the total count.
        int points = 0;
        String[] bullets = text.split("\n");
        for (String bulletPoint : bullets)
        {
            points++;
            checkLineLength(bulletPoint, maxLineLength, "Bullet point " + points +
                    " in " + name);
            // bullets[points - 1] is the same string as bulletPoint, because points has already
            // been incremented for this bullet.
            checkStartsWithI(bullets[points - 1], "Bullet point " + points + " in " + name);
        }
        // A trailing newline adds no bullet, because String.split drops trailing empty strings. A
        // blank line in the middle still counts as a bullet toward the limit.
        checkListLength(points - 1, maxPerPara, name);
    }


    // Purpose: Check if the qualification of the Education section has the
    //          qualification written in the correct case
    // Inputs: qualification - The qualification information to be checked
    //         missing - If the user has provided information or not
    //         sectionNum - Which education section is being checked
    // Outputs: none
    private void checkQualificationCase(String qualification, boolean missing, int sectionNum)
    {
        // missing comes from checkEducationFields, so qualification is only dereferenced when it
        // is known to be non-null and non-blank.
        if (missing)
        {
            return;
        }

        String[] splitStr = qualification.split(" ");
        for (String level: splitStr)
        {
            if (level.isEmpty())
            {
                continue;
            }

            // Each token is lower-cased and compared with three degree names. A token that matches
            // but is not spelled exactly, e.g. 'msc' or 'MSC', gives an error, while 'MSc' passes.
            // continue skips the remaining tests once a token has been judged.
            if (level.toLowerCase().equals("msc") && !level.equals("MSc"))
            {
                addError(level + " in qualification for Education " +
                        sectionNum + " should be corrected to MSc");
                continue;
            }
            if (level.toLowerCase().equals("phd") && !level.equals("PhD"))
            {
                addError(level + " in qualification for Education " +
                        sectionNum + " should be corrected to PhD");
                continue;
            }
            if (level.toLowerCase().equals("meng") && !level.equals("MEng"))
            {
                addError(level + " in qualification for Education " +
                        sectionNum + " should be corrected to MEng");
            }
        }
    }


    // Purpose: Carry out the checks on a single experience section - this only
    //          starts the checks once the title and details information of
    //          the experience section have been checked. It checks if the title
    //          or details are missing - if they are then it is not logical to
    //          check for more detailed information such as has the person stated
    //          what they did for their experience?
    // Inputs: keyCodes - the key code for all the experience section fields
    //         sectionNum - which experience section is being checked
    // Outputs: none
    private void checkExperience(int[] keyCodes, int sectionNum)
    {
        // checkExperienceFields returns false only when both company and job title are blank, and
        // then it adds nothing. In that case the intro, details and dates are not checked, so an
        // unused experience slot never reports missing dates.
        if (!checkExperienceFields(keyCodes, sectionNum))
        {
            // Both of the experience fields are missing - nothing more to check
            return;
        }

        // Check introduction
        checkExperienceIntro(keyCodes, sectionNum);
        // Check details section
        checkExperienceDetails(keyCodes, sectionNum);
        // Check the dates
        checkExperienceDates(keyCodes, sectionNum);
    }


    // Purpose: To return the correct suffix to make it grammatically correct
    //          i.e. is it 'error' or 'errors'
    // Inputs: qty - the quantity
    // Outputs: the text to append to explain the qty
    private String errorSuffix(int qty)
    {
        // The singular is used only for exactly 1; both 0 and 2 give ' errors'.
        return qty == 1 ? " error" : " errors";
    }


    // Purpose: To add the section detected errors and warnings to the screen and
    //          to add the error and warning messages.
    // Inputs: titleId - the id of the TextView to write the section details to
    //         messageId - the id of the TextView to write the error and warning messages to
    //         sectionTitle - the title of the section to add to the section result string
    // Outputs: none
    private void showSectionResult(int titleId, int messageId, String sectionTitle)
    {
        final String suffix1;
        final String suffix2;
        String results;
        TextView textView;

        // The view is looked up before the early return. An all-clear section therefore leaves its
        // title view untouched, keeping whatever visibility and text it already had.
        textView = findViewById(titleId);

        // A section with nothing to report shows nothing. The caller's resetSectionCounts still
        // clears its buffers.
        if (sectionErrors == 0 && sectionWarnings == 0)
        {
            return;
        }

        // With 0 errors and 2 warnings, the Career section heading reads 'Career - 2 warnings'.
        // With 1 error and 1 warning it reads 'Career - 1 error and 1 warning'.
        if (sectionErrors == 0)
        {
            suffix1 = sectionTitle + " - " + sectionWarnings + warningSuffix(sectionWarnings);
            results = suffix1;
        }
        else
        {
            if (sectionWarnings == 0)
            {
                suffix2 = sectionTitle + " - " + sectionErrors + errorSuffix(sectionErrors);
                results = suffix2;
            }
            else
            {
                suffix1 = sectionTitle + " - " + sectionErrors + errorSuffix(sectionErrors) +
                        " and " + sectionWarnings + warningSuffix(sectionWarnings);
                results = suffix1;
            }
        }

        // The title gets the value of show even while that is GONE, so before purchase the heading
        // text is written but stays hidden.
        textView.setVisibility(show);
        textView.setText(results);

        // now add the error and/or warning messages
        textView = findViewById(messageId);
        // Errors come first, then warnings. Every entry starts with '\n', so the single leading
        // newline is removed to keep the text from opening with a blank line.
        String toShow = errorMessage + warningMessage;

        if (!toShow.isEmpty() && toShow.charAt(0) == '\n')
        {
            toShow = toShow.substring(1);
        }

        if (!toShow.trim().isEmpty())
        {
            // now add the error and/or warning messages
            if (show != View.GONE)
            {
                // The message view is only touched once results are visible. The view and the
                // combined text are handed to Highlighter.highlight, and that is the only call in
                // this method that gives the message view its content.
                textView.setVisibility(show);
                Highlighter highlighter = new Highlighter();
                highlighter.highlight(textView, toShow);
            }
        }
    }


    // Purpose: To add the warning to the warning messages
    // Inputs: msg - the warning to add
    // Outputs: none
    private void addWarning(String msg)
    {
        sectionWarnings++;
        // Uses the same '\n•' prefix as addError, so both buffers join into one bullet list.
        warningMessage = warningMessage + "\n\u2022" + msg;
    }


    // Purpose: To check if the detail line starts with the word 'i' as recommended
    //          best practice is to start with an action word
    // Inputs: text - the text to check
    //         sectionName - the section type to provide on any warning message
    // Outputs: none
    private void checkStartsWithI(String text, String sectionName)
    {
        // Only an exact first token 'I' matches; 'I'm' or 'In' does not. An empty line splits into
        // a single empty token, so it never warns.
        String[] splitStr = text.split(" ");
        if (splitStr.length > 0 && splitStr[0].equals("I"))
        {
            addWarning(sectionName + " starts with the word 'I'. " +
                    "Start with an action word e.g. 'I increased sales...'" +
                                        " becomes 'Increased sales...'");
        }
    }


    // Purpose: Check whether the experience section title and details information is
    //          entered.
    // Inputs: keyCodes - the key code for all the experience section fields
    //         sectionNum - which experience section is being checked
    // Outputs: false if both the company name and job title are missing
    private boolean checkExperienceFields(int[] keyCodes, int sectionNum)
    {
        // Index 0 holds the company key and index 1 the job title. The same array gives the other
        // experience checks the intro at 2, details at 3, and the start and end dates at 4 and 5.
        String companyName = readPreference(keyCodes[0]);
        String jobTitle = readPreference(keyCodes[1]);

        // now check for missing information and provide warning to look at issue
        boolean companyMissing = companyName == null || companyName.trim().isEmpty();
        boolean jobTitleMissing = jobTitle == null || jobTitle.trim().isEmpty();

        if (companyMissing && jobTitleMissing)
        {
            // user has not provided information for the experience section
            // so do not continue with the detailed checks
            return false;
        }

        // At most one missing-field warning can come from here, because the case where both are
        // missing has already returned.
        if (companyMissing)
        {
            addWarning("No company name provided for Experience " + sectionNum);
        }
        else
        {
            if (jobTitleMissing)
            {
                addWarning("No job title provided for Experience " + sectionNum);
            }
        }

        // Each field that is present goes through checkTitle, so even a lone job title is checked
        // for capitals and a trailing full stop.
        if (!companyMissing)
        {
            checkTitle(companyName, "the company name of Experience " + sectionNum);
        }
        if (!jobTitleMissing)
        {
            checkTitle(jobTitle, "the job title of Experience " + sectionNum);
        }

        return true;
    }


    // Purpose: To get the text from the preferences
    // Inputs: key - the preference to read
    // Outputs: the preference text
    private String readPreference(int key)
    {
        // A new AppPreferences is built for each read. The int is a resource id passed to
        // getPreference, both for fixed keys such as R.string.intro_key and for ids taken from
        // SectionData arrays.
        return new AppPreferences(this).getPreference(key);
    }


    // Purpose: Provide a warning if the title ends with a full stop '.' as full
    //          stops are not required in titles
    // Inputs: heading - the text to check
    // Outputs: none
    private void checkHeadingFullStop(String heading)
    {
        // Blank headings are skipped, which also keeps charAt from running on an empty string. The
        // last character is read from the untrimmed text, so 'Manager. ' with a trailing space
        // does not warn.
        if (heading != null && !heading.trim().isEmpty() &&
                heading.charAt(heading.length() - 1) == '.')
        {
            addWarning("'" + heading + "' does not need to end with a ' . ' " +
                    "- headings don't need full stops");
        }
    }


    // Purpose: Combine the check on title for full stop and check capitalisation
    // Inputs: title - the text to check
    //         sectionName - the section in which the title exists to assist in the
    //                       warning message
    // Outputs: none
    private void checkTitle(String title, String sectionName)
    {
        // The full-stop check runs first, then capitalisation, so one title can get both kinds of
        // warning. For example, 'Head of sales.' warns for the word 'sales.' and for the full
        // stop.
        checkHeadingFullStop(title);
        checkCapitalisation(title, sectionName);
    }


    // Purpose: Check the start and end dates of the experience section - if one is absent
    //          then provide a warning, if both are absent then provide an error
    // Inputs: keyCodes - the key code for all the experience section fields
    //         sectionNum - which experience section is being checked
    // Outputs: none
    private void checkExperienceDates(int[] keyCodes, int sectionNum)
    {
        // Blank text and text equal to the start_date or end_date string resource are both treated
        // as no date. Both dates missing is an error; exactly one missing is a warning.
        String startDate = readPreference(keyCodes[4]);
        String endDate = readPreference(keyCodes[5]);
        boolean startMissing = true;
        boolean endMissing = true;

        if (startDate != null && !startDate.trim().isEmpty() &&
                !startDate.equals(getString(R.string.start_date)))
        {
            startMissing = false;
        }

        if (endDate != null && !endDate.trim().isEmpty() &&
                !endDate.equals(getString(R.string.end_date)))
        {
            endMissing = false;
        }

        if (startMissing && endMissing)
        {
            addError("No dates provided for Experience " + sectionNum);
        }
        else if (startMissing)
        {
            addWarning("No start date provided for Experience " + sectionNum);
        }
        else if (endMissing)
        {
            addWarning("No end date provided for Experience " + sectionNum);
        }
    }


    // Purpose: To return the correct suffix i.e. is it 'warning' or 'warnings'
    // Inputs: qty - the quantity
    // Outputs: the text to append to explain the qty
    private String warningSuffix(int qty)
    {
        return qty == 1 ? " warning" : " warnings";
    }


    // Purpose: Check the details section for valid information
    // Inputs: keyCodes - the key code for all the experience section fields
    //         sectionNum - which experience section is being checked
    // Outputs: none
    private void checkExperienceDetails(int[] keyCodes, int sectionNum)
    {
        // Unlike the intro, blank details give a warning here. Details that are present go through
        // checkBullets with a limit of 7 bullets.
        String details = readPreference(keyCodes[3]);

        boolean missing = details == null || details.trim().isEmpty();

        if (missing)
        {
            addWarning("No description provided for Experience " + sectionNum);
        }
        else
        {
            // It is recommended that.......
            // the maximum number of characters in each line of a bulleted
            // paragraph (where that bulleted paragraph represents actions or
            // achievements) should not exceed 2.9 lines and not contain more
            // than 7 bullets in the experience section
            checkBullets(details, "'Experience " + sectionNum + " - Details'", 2.9, 7);
        }
    }


    // Purpose: To check if the given word should start with a lower case character
    //          such as 'a', 'the', 'of', 'to', 'on' etc.
    // Inputs: word - the word to check
    // Outputs: true if the word is not empty and not a minor word
    private boolean isNotMinorWord(String word)
    {
        // Blank words return false, so they are never flagged. Otherwise a word counts as minor
        // only on an exact, case-sensitive match with one of minorWords.
        if (word == null || word.trim().isEmpty())
        {
            return false;
        }

        for (String minorWord: minorWords)
        {
            if (word.equals(minorWord))
            {
                return false;
            }
        }
        return true;
    }


    // Purpose: To update the price on the purchase button to the actual price
    //          for the given country. As the app is published into different
    //          countries then it can display the price in the specific country
    // Inputs: price - the price to display including the country currency symbol
    // Outputs: none
    private void updatePurchaseButton(String price)
    {
        Button button = findViewById(R.id.cv_scan_purchase_button);

        String txt = getString(R.string.cv_scan_show_results);
        // Once purchased, or when no price text was supplied, the label is the bare resource text.
        // Otherwise the price is appended after ' - '.
        if (purchased || price == null)
        {
            button.setText(txt);
        }
        else
        {
            button.setText(txt + " - " + price);
        }
    }


    // Purpose: Check the introduction of the experience section - if it has valid
    //          information
    // Inputs: keyCodes - the key code for all the experience section fields
    //         sectionNum - which experience section is being checked
    // Outputs: none
    private void checkExperienceIntro(int[] keyCodes, int sectionNum)
    {
        // Index 2 of the experience array holds the introduction key. A blank intro is allowed and
        // adds no message.
        String intro = readPreference(keyCodes[2]);

        boolean missing = intro == null || intro.trim().isEmpty();
        if (missing)
        {
            // no introduction information so can't do the checks below
            return;
        }

        // 2.05 lets the intro run to just over two lines. The capital-letter warning and the
        // missing-full-stop error follow, and both read the untrimmed first and last characters.
        checkLineLength(intro, 2.05, "Introduction in Experience " + sectionNum);

        if (!Character.isUpperCase(intro.charAt(0)))
        {
            addWarning("Introduction in Experience " + sectionNum +
                    " does not start with a capital letter?");
        }

        // A trailing space or newline after the full stop still counts as missing, because only
        // the very last character is read.
        if (intro.charAt(intro.length() - 1) != '.')
        {
            addError("Missing a '.' at the end of your introduction in Experience " + sectionNum);
        }
    }


    // Purpose: Carry out the checks on a single education experience section - this only
    //          starts the checks once the title and details information of
    //          the education section have been checked. It checks if the title
    //          or details are missing - if they are then it is not logical to
    //          check for more detailed information such as has the person stated
    //          what they did for their education?
    // Inputs: keyCodes - the key code for all the education section fields
    //         sectionNum - which education section is being checked
    // Outputs: none
    private void checkEducation(int[] keyCodes, int sectionNum)
    {
        // As with experience, an education slot with both institution and qualification blank is
        // skipped entirely, including its dates.
        if (!checkEducationFields(keyCodes, sectionNum))
        {
            return;
        }

        // Check details section
        checkEducationDetails(keyCodes, sectionNum);
        // Check the dates
        checkEducationDates(keyCodes, sectionNum);
    }


    // Purpose: Check the start and end dates of the education section - if one is absent
    //          then provide a warning, if both are absent then provide an error
    // Inputs: keyCodes - the key code for all the education section fields
    //         sectionNum - which education section is being checked
    // Outputs: none
    private void checkEducationDates(int[] keyCodes, int sectionNum)
    {
        // Education arrays keep the dates at indexes 4 and 5, the same layout as experience, and
        // use the same rules.
        String startDate = readPreference(keyCodes[4]);
        String endDate = readPreference(keyCodes[5]);
        boolean startMissing = true;
        boolean endMissing = true;

        if (startDate != null && !startDate.trim().isEmpty() &&
                !startDate.equals(getString(R.string.start_date)))
        {
            startMissing = false;
        }

        if (endDate != null && !endDate.trim().isEmpty() &&
                !endDate.equals(getString(R.string.end_date)))
        {
            endMissing = false;
        }

        if (startMissing && endMissing)
        {
            addError("No dates provided for Education " + sectionNum);
        }
        else if (startMissing)
        {
            addWarning("No start date provided for Education " + sectionNum);
        }
        else if (endMissing)
        {
            addWarning("No end date provided for Education " + sectionNum);
        }
    }


    // Purpose: Check the details section for valid information
    // Inputs: keyCodes - the key code for all the education section fields
    //         sectionNum - which education section is being checked
    // Outputs: none
    private void checkEducationDetails(int[] keyCodes, int sectionNum)
    {
        // Blank details are silently allowed for education, unlike experience. Details that are
        // present are limited to 5 bullets.
        String details = readPreference(keyCodes[3]);

        // Check details information provided and if the format is correct
        boolean missing = details == null || details.trim().isEmpty();

        if (missing)
        {
            // no details information so can't do the checks below
            return;
        }

        // It is recommended that.......
        // the maximum number of characters in each line of a bulleted
        // paragraph (where that bulleted paragraph represents actions or
        // achievements) should not exceed 2.9 lines and not contain more
        // than 5 bullets in the education section
        checkBullets(details, "'Education " + sectionNum + " - Details'", 2.9, 5);
    }


    // Purpose: Check whether the education section institution and qualification
    //          information is entered.
    // Inputs: keyCodes - the key code for all the education section fields
    //         sectionNum - which education section is being checked
    // Outputs: false if both the institution and qualification are missing
    private boolean checkEducationFields(int[] keyCodes, int sectionNum)
    {
        // Index 0 holds the institution key and index 1 the qualification.
        String schoolName = readPreference(keyCodes[0]);
        String qualification = readPreference(keyCodes[1]);

        // now check for missing information and provide warning to look at issue
        boolean schoolMissing = schoolName == null || schoolName.trim().isEmpty();
        boolean qualMissing = qualification == null || qualification.trim().isEmpty();

        if (schoolMissing && qualMissing)
        {
            // user has not provided information for the education section
            // so do not continue with the detailed checks
            return false;
        }

        if (schoolMissing)
        {
            addWarning("No university/school name provided for Education " + sectionNum);
        }
        else
        {
            if (qualMissing)
            {
                addWarning("No qualification provided for Education " + sectionNum);
            }
        }

        if (!schoolMissing)
        {
            checkTitle(schoolName, "the University/School of Education " + sectionNum);
        }

        // Called even when the qualification is blank; qualMissing makes it return at once.
        checkQualificationCase(qualification, qualMissing, sectionNum);
        return true;
    }


    // Purpose: Carry out the checks on a single project section - this only
    //          starts the checks once the title and details information of
    //          the project section have been checked. It checks if the title
    //          or details are missing - if they are then it is not logical to
    //          check for more detailed information such as has the person stated
    //          what they did for their project?
    // Inputs: keyCodes - the key code for all the project section fields
    //         sectionNum - which project section is being checked
    // Outputs: none
    private void checkProjectFields(int[] keyCodes, int sectionNum)
    {
        // Project arrays use a different layout from experience and education: title at 0, details
        // at 1, start date at 2 and end date at 3.
        String title = readPreference(keyCodes[0]);
        String details = readPreference(keyCodes[1]);
        String startDate = readPreference(keyCodes[2]);
        String endDate = readPreference(keyCodes[3]);

        // now check for missing information and provide warning to look at issue
        boolean titleMissing = title == null || title.trim().isEmpty();
        boolean detailsMissing = details == null || details.trim().isEmpty();
        boolean startMissing = true;
        boolean endMissing = true;

        if (startDate != null && !startDate.trim().isEmpty() &&
            !startDate.equals(getString(R.string.start_date)))
        {
            startMissing = false;
        }
        if (endDate != null && !endDate.trim().isEmpty() &&
            !endDate.equals(getString(R.string.end_date)))
        {
            endMissing = false;
        }

        // The dates are read before this return but only used after it, so a project with no title
        // and no details reports nothing about its dates.
        if (titleMissing && detailsMissing)
        {
            // user has not provided information for the project section
            // so do not continue with the detailed checks
            return;
        }

        // When details are missing the title must be present, so only one of these two warnings
        // can fire.
        if (detailsMissing)
        {
            addWarning("No details provided for Project " + sectionNum);
        }
        else
        {
            if (titleMissing)
            {
                addWarning("No title provided for Project " + sectionNum);
            }
        }

        if (!titleMissing)
        {
            checkTitle(title, "the title of Project " + sectionNum);
        }
        // checkProjectDetails reads the details again from keyCodes[1] and returns at once if they
        // are blank, so the missing-details case gets no second message.
        checkProjectDetails(keyCodes, sectionNum);

        // Project dates are optional: a project with no dates at all gets no message, and only a
        // single missing side warns. Experience and education instead treat no dates as an error.
        if (startMissing && !endMissing)
        {
            addWarning("No start date provided for Project " + sectionNum);
        }
        else if (!startMissing && endMissing)
        {
            addWarning("No end date provided for Project " + sectionNum);
        }
    }


    // Purpose: Check the details section for valid information
    // Inputs: keyCodes - the key code for all the project section fields
    //         sectionNum - which project section is being checked
    // Outputs: none
    private void checkProjectDetails(int[] keyCodes, int sectionNum)
    {
        // Check details information provided and if the format is correct
        String details = readPreference(keyCodes[1]);
        boolean missing = details == null || details.trim().isEmpty();

        if (missing)
        {
            // no details information so can't do the checks below
            return;
        }

        // It is recommended that.......
        // the maximum number of characters in each line of a
        // bulleted paragraph (where that bulleted paragraph represents actions or
        // achievements) should not exceed 2.9 lines
        // and not contain more than 5 bullets
        checkBullets(details, "'Project " + sectionNum + " - Details'",
                2.9, 5);
    }


    // Purpose: Check if a reference has valid information
    // Inputs: keyCodes - the key code for the reference info
    //         sectionNum - which reference is being checked
    // Outputs: none
    private void checkReferenceFields(int[] keyCodes, int sectionNum)
    {
        // Reference arrays hold the name, job title, employer, mobile and email at indexes 0 to 4.
        String name = readPreference(keyCodes[0]);
        String jobTitle = readPreference(keyCodes[1]);
        String employer = readPreference(keyCodes[2]);
        String mobile = readPreference(keyCodes[3]);
        String email = readPreference(keyCodes[4]);

        boolean noName = name == null || name.trim().isEmpty();
        boolean noJob = jobTitle == null || jobTitle.trim().isEmpty();
        boolean noEmployer = employer == null || employer.trim().isEmpty();
        boolean noMobile = mobile == null || mobile.trim().isEmpty();
        boolean noEmail = email == null || email.trim().isEmpty();

        // A reference without a name is skipped entirely, so its other fields are not reported as
        // missing.
        if (noName)
        {
            // no reference name information so can't do the checks below
            return;
        }

        checkTitle(name,"the name of Reference " + sectionNum);

        if (noJob)
        {
            addWarning("Reference " + sectionNum + " has no job title");
        }
        else
        {
            checkTitle(jobTitle,"the job title of Reference " + sectionNum);
        }

        if (noEmployer)
        {
            addWarning("Reference " + sectionNum + " has no employer");
        }
        else
        {
            checkTitle(employer, "the employer of Reference " + sectionNum);
        }

        // Missing contact details warn only when both are blank. An email that is present is then
        // matched against Patterns.EMAIL_ADDRESS, and a mobile number that is present fails if it
        // contains any letter; each failure is an error.
        if (noMobile && noEmail)
        {
            addWarning("Reference " + sectionNum +" has no email address or mobile number");
        }

        if (!noEmail)
        {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            {
                addError("Email address in Reference " + sectionNum + " is invalid");
            }
        }

        if (!noMobile)
        {
            // check if there are letters in the phone number
            if (mobile.matches(".*[a-zA-Z]+.*"))
            {
                addError("Mobile number in Reference " + sectionNum + " is invalid");
            }
        }
    }


    // Purpose: To return the page count for the currently selected template
    // Inputs: none
    // Outputs: the number of pages
    private int getPageCount()
    {
        // The template index stored in preferences selects which page counter to build. Indexes 0
        // and 2 share CvPdfWriter, with its boolean flag false and true. Any index outside 0 to 7
        // returns 0, which never triggers the page-length warning.
        switch(new AppPreferences(this).getTemplateIndex())
        {
            case 0:
                return new CvPdfWriter(this, false).countPages();

            case 1:
                return new CvPdfGenerator(this).countPages();

            case 2:
                return new CvPdfWriter(this, true).countPages();

            case 3:
                return new PageCounterTemplateC(this).countPages();

            case 4:
                return new PageCounterTemplateD(this).countPages();

            case 5:
                return new PageCounterTemplateE(this).countPages();

            case 6:
                return new PageCounterTemplateF(this).countPages();

            case 7:
                return new PageCounterTemplateG(this).countPages();

            default:
                return 0;
        }
    }


    // Purpose: To run all the CV checks
    // Inputs: none
    // Outputs: none
    private void runAllChecks()
    {
        // Both resets run first, so a rerun, such as the one after purchase, starts from zero
        // instead of adding to the previous run's totals.
        resetCounts();
        resetSectionCounts();
        // Sections run in this fixed order, and each one closes itself with showSectionResult,
        // addSectionCounts and resetSectionCounts. updateWarningMessage must come last to see
        // every section's totals.
        checkPageLength();
        checkContact();
        checkPersonalStatement();
        checkCareer();
        checkEducationSection();
        checkProjects();
        checkUserNamedSection();
        checkKeySkills();
        checkInterests();
        checkReferences();
        updateWarningMessage();
    }


    // Purpose: To reset all the warning and error counts and error and warning
    //          messages for a section
    // Inputs: none
    // Outputs: none
    private void resetSectionCounts()
    {
        sectionErrors = 0;
        sectionWarnings = 0;
        errorMessage = "";
        warningMessage = "";
    }


    // Purpose: To clear all the warnings and errors to ready for rerunning the checks
    // Inputs: none
    // Outputs: none
    private void resetCounts()
    {
        errorCount = 0;
        warningCount = 0;
    }


    // Purpose: To check if the address information entered is comma separated
    // Inputs: none
    // Outputs: none
    private void checkAddress()
    {
        // The address is optional: a blank address adds nothing, and a non-blank one warns only
        // when it contains no comma at all.
        String address = readPreference(R.string.contact_key_address);
        // if address empty then ignore as this is optional but recommended
        boolean empty = address == null || address.trim().isEmpty();
        if (!empty)
        {
            if (!address.contains(","))
            {
                addWarning("Address is not comma separated e.g. '221B Baker Street, " +
                        "Marylebone, London, NW1 6XE'");
            }
        }
    }


    // Purpose: To check if the career section has the essential work experience
    //          information and check each experience section
    // Inputs: none
    // Outputs: none
    private void checkCareer()
    {
        String company1 = readPreference(R.string.career1_key_company);
        String title1 = readPreference(R.string.career1_key_job_title);

        // now check for missing information and provide warning to look at issue
        boolean companyMissing = company1 == null || company1.trim().isEmpty();
        boolean titleMissing = title1 == null || title1.trim().isEmpty();

        // Only the first experience is required. This error is added before the loop and counts
        // toward the Career section, while checkExperience then skips that blank slot without
        // adding further messages.
        if (companyMissing && titleMissing)
        {
            addError("Experience 1 contains no company name or job title. Always include " +
                    "work experience on your CV");
        }

        // check any other work experience there maybe
        int num = 0;
        for (int[] data : new SectionData().getCareer())
        {
            num++;
            checkExperience(data, num);
        }

        showSectionResult(R.id.cv_scan_career_title, R.id.cv_scan_career_message, "Career");
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To check if the contact contains the essential information
    //          - name, email or mobile
    // Inputs: none
    // Outputs: none
    private void checkContact()
    {
        // The name, email, mobile and address checks all add to the same section counters, so they
        // share one 'Contact Info' result.
        checkName();
        checkEmailAndMobile();
        checkAddress();
        showSectionResult(R.id.cv_scan_contact_title, R.id.cv_scan_contact_message, "Contact Info");
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To check if the education section has the essential education information
    //          - as including of education is essential on a CV
    // Inputs: none
    // Outputs: none
    private void checkEducationSection()
    {
        // check education section 1 for essential information
        // only check section 1, if there is no education then that is an error
        // also check the formatting of all the other section information
        // which is optional information

        String school1 = readPreference(R.string.edu1_key_institution);
        String qual1 = readPreference(R.string.edu1_key_qualification);

        // now check for missing information and provide warning to look at issue
        boolean schoolMissing = school1 == null || school1.trim().isEmpty();
        boolean qualMissing = qual1 == null || qual1.trim().isEmpty();

        // As with Career, only slot 1 is required. For a fully blank first education this error is
        // the only message, because checkEducation skips that slot.
        if (schoolMissing && qualMissing)
        {
            addError("Education 1 contains no university/school or qualification. " +
                                "Always include education on your CV");
        }

        // check any other education
        int num = 0;
        for (int[] data : new SectionData().getEducation())
        {
            num++;
            checkEducation(data, num);
        }

        showSectionResult(R.id.cv_scan_edu_title, R.id.cv_scan_edu_message, "Education");
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To check if the email and mobile number are present and are valid
    // Inputs: none
    // Outputs: none
    private void checkEmailAndMobile()
    {
        String email = readPreference(R.string.contact_key_email);
        String mobile = readPreference(R.string.contact_key_mobile);

        boolean emailMissing = email == null || email.trim().isEmpty();
        boolean mobileMissing = mobile == null || mobile.trim().isEmpty();

        // When both are missing there is one error and an immediate return, so no format checks
        // are attempted. When only one is missing there is a warning, and the value that is
        // present is still format-checked.
        if (emailMissing && mobileMissing)
        {
            addError("Email address and mobile number are missing. Include both so companies can " +
                                                    "contact you");
            return;
        }

        if (emailMissing)
        {
            addWarning("Email address is missing");
        }
        else if (mobileMissing)
        {
            addWarning("Mobile number is missing");
        }

        if (!emailMissing)
        {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
            {
                addError("Email address is invalid");
            }
        }

        if (!mobileMissing)
        {
            // check if there are letters in the phone number
            if (mobile.matches(".*[a-zA-Z]+.*"))
            {
                addError("Mobile number is invalid");
            }
        }

    }

    // Purpose: To check if the CV is greater than 2 pages in length
    // Inputs: none
    // Outputs: none
    private void checkPageLength()
    {
        // More than 2 pages gives a warning. The General result is shown, added and reset only
        // inside this branch, because this is that section's only check.
        if (getPageCount() > 2)
        {
            addWarning("CV is over 2 pages in length. Recommend limiting to 2 pages - " +
                    "hiring managers will rarely read more");
            showSectionResult(R.id.cv_scan_general_title, R.id.cv_scan_general_message, "General");
            addSectionCounts();
            resetSectionCounts();
        }
    }


    // Purpose: To check if the interests section has valid information
    // Inputs: none
    // Outputs: none
    private void checkInterests()
    {
        // check if interests information present - if not then return
        String interests = readPreference(R.string.interests_key);

        boolean missing = interests == null || interests.trim().isEmpty();

        if (missing)
        {
            return;
        }

        // Interests and key skills allow 1.9 lines per bullet, tighter than the 2.9 used for
        // experience, education and projects, with limits of 6 and 10 bullets.
        checkBullets(interests, "Interests", 1.9, 6);
        showSectionResult(R.id.cv_scan_interests_title, R.id.cv_scan_interests_message, "Interests");
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To check if the key skills section has valid information
    // Inputs: none
    // Outputs: none
    private void checkKeySkills()
    {
        // check if key skills information present - if not then return
        String skills = readPreference(R.string.key_skills_key);

        boolean missing = skills == null || skills.trim().isEmpty();

        if (missing)
        {
            return;
        }

        checkBullets(skills, "Key Skills", 1.9, 10);
        showSectionResult(R.id.cv_scan_key_skills_title, R.id.cv_scan_key_skills_message,
                "Key Skills");
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To check if the name field is missing, if it is add an error as
    //          the cv is useless without a name
    // Inputs: none
    // Outputs: none
    private void checkName()
    {
         String name = readPreference(R.string.contact_key_name);
        // A missing name is an error. A name that is present gets the heading checks, so a fully
        // lower-case name warns once per word.
        if (name == null || name.trim().isEmpty())
        {
            addError("Your name is missing");
        }
        else
        {
            checkTitle(name, "your name");
        }
    }


    // Purpose: To check if the personal statement has correct punctuation
    //          (capital letter at start and full-stop at end)
    //          It also add error counts to the section.
    // Inputs: none
    // Outputs: none
    private void checkPersonalStatement()
    {
        // check if statement information present - if not then return
        String statement = readPreference(R.string.intro_key);

        boolean missing = statement == null || statement.trim().isEmpty();

        if (missing)
        {
            return;
        }

        // The first and last characters are read from the untrimmed text, so leading or trailing
        // whitespace triggers the capital-letter warning or the full-stop error.
        if (!Character.isUpperCase(statement.charAt(0)))
        {
            addWarning("Personal statement does not start with a capital letter?");
        }

        if (statement.charAt(statement.length() - 1) != '.')
        {
            addError("Missing a ' . ' at the end of your personal statement");
        }

        // 2.05 lines is the same allowance given to an experience introduction.
        checkLineLength(statement, 2.05, "Personal statement");
        showSectionResult(R.id.cv_scan_intro_title, R.id.cv_scan_intro_message,
                "Personal Statement");
        addSectionCounts();
        resetSectionCounts();
    }


    // Purpose: To control the behaviour of the purchase/show results button
    // Inputs: view - for activity callback
    // Outputs: none
    public void cvScanPurchaseButton(View view)
    {
        // Before purchase, the tap starts the billing flow for the single product, and results
        // arrive later through onPurchasesUpdated. After purchase, the tap reruns the checks and
        // shows them.
        if(!purchased)
        {
            billing.purchase(getString(R.string.in_app_purchase_cv_scan));
        }
        else
        {
            showResults();
        }
    }


    // App Lifecycle Functions
    //------------------------


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_scan);

        // setup support action bar
        setupToolbar();

        // check if purchase completed
        purchased = new AppPreferences(this).isPurchased();

        // When already purchased, billing is never created, so billing and products stay null and
        // the lifecycle methods below skip them.
        if (purchased)
        {
            // Override purchase show results automatically
            showResults();
        }
        else
        {
            // Run all the CV checks but don't show the results
            runAllChecks();

            // setup purchase functionality
            products = new ArrayList<>();
            // The product list is built before BillingHelper, so it already exists when the
            // listener's onConnected calls queryProducts.
            products.add(getString(R.string.in_app_purchase_cv_scan));

            // Setup for Google Play purchase
            billing = new BillingHelper(CvScan.this, new BillingListener());
        }
    }


    @Override
    protected void onDestroy()
    {
        // billing is null when the scan was already purchased at start-up, hence the check before
        // release.
        if (billing != null)
        {
            billing.release();
        }

        super.onDestroy();
    }


    @Override
    protected void onResume()
    {

        super.onResume();
        // reconnect if the billing connection state is 0
        if (billing != null && billing.getConnectionState() == 0)
        {
            // Only a session that started unpurchased has billing, and it reconnects when the
            // state test above passes on resume.
            billing.connect();
        }
    }


    // Purpose: to launch the View Cv activity
    // Inputs: button click view
    // Outputs: none
    public void viewCv(View view)
    {
        startActivity(new Intent(this, ViewCv.class));
    }
}
