/*
 * Shows one CV section or cover letter paragraph as three swipeable pages: info, advice and
 * examples. A string resource id passed in the launching intent becomes tabIndex. That id selects
 * each page's fragment through matching switches, and it also serves as the toolbar title and the
 * analytics screen name. onCreate must read tabIndex before it builds the toolbar and the adapter,
 * because both depend on it. Back steps through pages before leaving, and the toolbar shows either
 * the view CV button or the view cover letter button.
 */
package mivirio.cvbuilder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

// Make multiple fragments appear as tabs using ViewPager

public class TabViewPager extends AppCompatActivity {

    /**
     * Holds a string resource id used both as a switch key and as the title; 0 means no id arrived
     * in the intent.
     */
    private int tabIndex = 0;
    /**
     * Set in onCreate; onBackPressed reads its current page.
     */
    private ViewPager viewPager;



    // Set up a custom adapter to display the info, advice and example pages
    private class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Built when the adapter is constructed; the inner class reaches the activity's getString.
         * The order info, advice, examples matches getItem positions 0, 1, 2.
         */
        private final String[] titles = { getString(R.string.action_info),
                getString(R.string.string_advice), getString(R.string.string_examples)};

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {

            // Always 3, matching the three titles and the cases 0 to 2 in getItem below.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position comes from the pager and stays within 0 to 2 because getCount returns 3.
            return titles[position];
        }


        // Get the info, advice or example fragment for the current section
        @Override
        public Fragment getItem(int i) {
            switch (i) {

                case 0: // Info fragment
                    return createContentFragment();

                case 1: // Advice fragment
                    TextFragment adviceFragment = new TextFragment();

                    CharSequence adviceContent;
                    Activity currentActivity;
                    int currentResource;

                    // Both branches take the section-specific text from getAdviceText; only the
                    // general text differs, being cover letter advice for paragraphs and
                    // questions_content otherwise.
                    if (isCoverLetterTab()) {

                        adviceContent = getAdviceText();
                        currentActivity = TabViewPager.this;
                        currentResource = R.string.cover_letter_general_advice;

                    } else {

                        adviceContent = getAdviceText();
                        currentActivity = TabViewPager.this;
                        currentResource = R.string.questions_content;

                    }

// Get the general advice text to put in fragment
                    CharSequence fragmentContent = currentActivity.getText(currentResource);

                    // Section-specific advice goes first and the general text second. This page
                    // passes true, whereas the cover letter example pages pass false.
                    adviceFragment.setContent(adviceContent, fragmentContent, true);
                    return adviceFragment;

                case 2:
                    return createExampleFragment();

                default:
                    // Not reached through the pager, which only asks for positions 0 to 2.
                    return null;

            }

        }

    }


    // Method to get and return the corresponding Fragment
    private Fragment createContentFragment() {

        // Case labels are string resource ids; any other tabIndex, including 0, yields null.
        switch (tabIndex) {

            case R.string.action_career_history:

                return new CareerInfoFragment();

            case R.string.action_education:

                return new EducationInfoFragment();

            case R.string.action_interests:

                return new InterestsInfoFragment();

            case R.string.action_intro_title:

                return new IntroInfoFragment();

            case R.string.action_key_skills:

                return new KeySkillsInfoFragment();

            // All four paragraph cases build the same fragment type and differ only in the
            // paragraph id passed.
            case R.string.cover_letter_paragraph_1: {

                CoverLetterInfoFragment coverLetterFragment = new CoverLetterInfoFragment();
                coverLetterFragment.setParagraph(R.string.cover_letter_paragraph_1);

                return coverLetterFragment;

            }

            case R.string.cover_letter_paragraph_2: {

                CoverLetterInfoFragment coverLetterFragment = new CoverLetterInfoFragment();
                coverLetterFragment.setParagraph(R.string.cover_letter_paragraph_2);

                return coverLetterFragment;

            }

             case R.string.cover_letter_paragraph_3: {

                 CoverLetterInfoFragment coverLetterFragment = new CoverLetterInfoFragment();
                 coverLetterFragment.setParagraph(R.string.cover_letter_paragraph_3);

                 return coverLetterFragment;

             }

            case R.string.cover_letter_paragraph_4: {

                CoverLetterInfoFragment coverLetterFragment = new CoverLetterInfoFragment();
                coverLetterFragment.setParagraph(R.string.cover_letter_paragraph_4);

                return coverLetterFragment;

            }

            default:
                return null;

        }

    }


    // Return the appropriate advice text
    private CharSequence getAdviceText() {

        int adviceResource;

        // Uses the same keys as createContentFragment. An unknown id returns "", so the advice
        // page then shows only the general text.
        switch (tabIndex) {

            case R.string.action_career_history:

                adviceResource = R.string.career_advice_1;
                break;

            case R.string.action_education:

                adviceResource = R.string.edu_advice_1;
                break;

            case R.string.action_interests:

                adviceResource = R.string.interests_advice_1;
                break;

            case R.string.action_intro_title:

                adviceResource = R.string.intro_advice_1;
                break;

            case R.string.action_key_skills:

                adviceResource = R.string.key_skills_advice_1;
                break;

            case R.string.cover_letter_paragraph_1:

                adviceResource = R.string.cover_letter_paragraph_1_advice;
                break;

            case R.string.cover_letter_paragraph_2:

                adviceResource = R.string.cover_letter_paragraph_2_advice;
                break;

            case R.string.cover_letter_paragraph_3:

                adviceResource = R.string.cover_letter_paragraph_3_advice;
                break;

            case R.string.cover_letter_paragraph_4:

                adviceResource = R.string.cover_letter_paragraph_4_advice;
                break;

            default:
                return "";

        }

        // getText keeps any styling in the string resource, unlike getString.
        return getText(adviceResource);

    }


    // Return a fragment containing the appropriate example
    private Fragment createExampleFragment () {

        // The five CV sections have dedicated example fragments. Cover letter paragraphs use a
        // TextFragment with the example text and an empty second part.
        switch (tabIndex) {

            case R.string.action_career_history:

                return new CareerExamplesFragment();

            case R.string.action_education:

                return new EducationExamplesFragment();

            case R.string.action_interests:

                return new InterestsExamplesFragment();

            case R.string.action_intro_title:

                return new IntroExamplesFragment();

            case R.string.action_key_skills:

                return new KeySkillsExamplesFragment();

            case R.string.cover_letter_paragraph_1: {

                TextFragment exampleFragment = new TextFragment();
                exampleFragment.setContent(getText(R.string.cover_letter_paragraph_1_example),
                        "", false);

                return exampleFragment;

            }

            case R.string.cover_letter_paragraph_2: {

                TextFragment exampleFragment = new TextFragment();
                exampleFragment.setContent(getText(R.string.cover_letter_paragraph_2_example),
                        "", false);

                return exampleFragment;

            }

            case R.string.cover_letter_paragraph_3: {

                TextFragment exampleFragment = new TextFragment();
                exampleFragment.setContent(getText(R.string.cover_letter_paragraph_3_example),
                        "", false);

                return exampleFragment;

            }

            case R.string.cover_letter_paragraph_4: {

                TextFragment exampleFragment = new TextFragment();
                exampleFragment.setContent(getText(R.string.cover_letter_paragraph_4_example),
                        "", false);

                return exampleFragment;

            }

            default:
                return null;

        }

    }


    // Method to setup the custom toolbar and return to the previous activity
    private void setupToolbar( ) {

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener( (navView) -> onBackPressed() );

        // With no section id, finish() only requests closing; the method still goes on to set the
        // toolbar buttons.
        if ( tabIndex != 0 ) {

            TextView toolbar_title = findViewById(R.id.toolbar_cvbuilder_title);
            toolbar_title.setText(getString(tabIndex));

        } else {
            finish();
        }

// Show either the View Cover Letter or the View CV button on the toolbar
        if ( isCoverLetterTab() ) {

            // Exactly one of the two view buttons is visible at a time.
            findViewById(R.id.toolbar_view_cv_button).setVisibility(View.GONE);
            findViewById(R.id.toolbar_view_cover_letter_button).setVisibility(View.VISIBLE);

        } else {

            findViewById(R.id.toolbar_view_cv_button).setVisibility(View.VISIBLE);
            findViewById(R.id.toolbar_view_cover_letter_button).setVisibility(View.GONE);

        }

    }


    // Check if it is the cover letter info.
    private boolean isCoverLetterTab() {

        // True only for the four cover letter paragraph ids.
        switch (tabIndex) {

            case R.string.cover_letter_paragraph_1:
            case R.string.cover_letter_paragraph_2:
            case R.string.cover_letter_paragraph_3:
            case R.string.cover_letter_paragraph_4:

                return true;

            default:

                return false;

        }

    }


    // Override the device back button to go back one page before leaving the activity
    @Override
    public void onBackPressed() {

        // From page 2, back goes to page 1, then to page 0, and only then leaves the activity. The
        // toolbar icon follows the same path.
        if ( viewPager.getCurrentItem() == 0) {

            super.onBackPressed();

        } else {

            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);

        }

    }


    // Method to get the name of the current screen view for the Analytics
    private String getScreenName() {

        // Falls back to "unknown" when no section id was supplied.
        return (tabIndex != 0) ? getString(tabIndex) : "unknown";

    }


// Read the section from the intent and create the pager and tabs
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_view_pager);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle != null) {

            // Bundle.getInt returns 0 when the key is absent, which leaves tabIndex at 0.
            tabIndex = bundle.getInt(getString(R.string.tab_view_pager_key));

        }

        // Runs after tabIndex is read, since the title and button choice depend on it.
        setupToolbar();

        viewPager = findViewById(R.id.tab_view_pager_pager);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_view_pager_tabs);
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        CvDatabase db = new CvDatabase(this);

        // The screen is reported to Analytics only when CvDatabase.isOnline returns true.
        if (db.isOnline()) {

            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            String screenName = getScreenName();
            firebaseAnalytics.setCurrentScreen(this, screenName, null);

        }


    }


// Method to switch to View CV activity

    public void viewCv(View view) {

        startActivity(new Intent(this, ViewCv.class));

    }


    // Open a view of the Cover Letter document
    public void viewCoverLetter(View view) {

        Intent intent = new Intent(this, ViewCv.class);
        // Opens the same activity as viewCv, but with a true boolean under view_cv_key.
        intent.putExtra(getString(R.string.view_cv_key), true);
        startActivity(intent);

    }

}
