/*
 * Shows project guidance in two swipeable tabs, info and examples. The tabs are backed by a
 * FragmentPagerAdapter and linked to a TabLayout. Back first steps to the previous tab and leaves
 * the screen only from the first one.
 */
package mivirio.cvbuilder;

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

public class Projects extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by onBackPressed, which relies on onCreate having run.
     */
    private ViewPager pager;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.action_projects));
    }

    /**
     * An inner class, so titles can call the activity's getString. The titles are built when the
     * adapter is constructed in onCreate, once resources are available.
     */
    private class ProjectsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The order here must match the positions returned by getItem() and the count of 2.
         */
        private final String[] titles = {
                getString(R.string.action_info),
                getString(R.string.string_examples)};

        private ProjectsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Must equal the number of titles and the cases handled in getItem().
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch(position) {
                case 0:
                    return new ProjectInfoFragment();
                case 1:
                    return new ProjectExamplesFragment();
                default:
                    // getCount of 2 keeps requested positions at 0 or 1, so this branch is never
                    // reached in normal paging.
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position){
            return titles[position];
        }
    }

    @Override
    public void onBackPressed() {
        // On the examples tab, back moves to the info tab, and a second back finishes the screen.
        // The toolbar arrow calls this too, so it behaves the same way.
        if (pager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            pager.setCurrentItem(pager.getCurrentItem()-1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projects);
        setupToolbar();

        pager = findViewById(R.id.projects_pager);
        ProjectsPagerAdapter adapter = new ProjectsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs_projects);
        // The tab labels come from getPageTitle, so titles must match the order of getItem.
        tabLayout.setupWithViewPager(pager);
    }

    public void viewCv(View view) {
        // Opens the CV preview on top of this screen, leaving the current tab in place for return.
        Intent intent = new Intent(Projects.this, ViewCv.class);
        startActivity(intent);
    }

}
