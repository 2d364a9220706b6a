/*
 * Fills a list builder scope when invoked. It always adds a search header item first, then exactly
 * one section picked from the feed state: a loading item, an empty item, an error item, one item
 * per job for results, or a criteria item. The constructor only stores the state, session, search
 * fields, callbacks and context, and invoke hands each to the content object that needs it. A
 * normal run returns UnitResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.text.SpannedString;

import java.util.ArrayList;

public final class JobFeedFunction implements UnaryFunction
{
    public final Context context;
    public final NullaryFunction onJobClick;
    public final UnaryFunction onApply;
    public final UnaryFunction onSave;
    public final UnaryFunction onAlert;
    public final UnaryFunction onRemove;
    public final UnaryFunction onShare;
    public final NullaryFunction onSort;
    public final NullaryFunction onFilter;
    public final JobFeedState state;
    public final JobSearchSession session;
    public final UnaryFunction onHeaderClick;
    public final String searchTerm;
    public final String jobTitle;
    public final String location;
    public final int radius;

    public JobFeedFunction(JobFeedState state,
                           JobSearchSession session,
                           UnaryFunction onHeaderClick,
                           String searchTerm,
                           String jobTitle,
                           String location,
                           int radius,
                           NullaryFunction onJobClick,
                           Context context,
                           UnaryFunction onApply,
                           UnaryFunction onSave,
                           UnaryFunction onAlert,
                           UnaryFunction onRemove,
                           UnaryFunction onShare,
                           NullaryFunction onSort,
                           NullaryFunction onFilter) {
        this.state = state;
        this.session = session;
        this.onHeaderClick = onHeaderClick;
        this.searchTerm = searchTerm;
        this.jobTitle = jobTitle;
        this.location = location;
        this.radius = radius;
        this.onJobClick = onJobClick;
        this.context = context;
        this.onApply = onApply;
        this.onSave = onSave;
        this.onAlert = onAlert;
        this.onRemove = onRemove;
        this.onShare = onShare;
        this.onFilter = onFilter;
        this.onSort = onSort;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ListBuilderScope, or the cast throws ClassCastException.
        ListBuilderScope scope = (ListBuilderScope) obj;
        HeaderContent jobSearchHeaderScope = new HeaderContent(session, state, onHeaderClick, searchTerm, jobTitle, location, radius);
        // The header is added before any state check, so it leads the list in every state.
        scope.item("job-search-header", "header", new ContentLambda(jobSearchHeaderScope, true, -604485624));

        // Loading, empty and error are found by equality with single state values, while results
        // are matched by type; the checks run in this order, and the first match wins.
        if (ObjectUtils.areEqual(state, JobFeedStatus.LOADING)) {
            scope.item("job-feed-loading", "loading", JobFeedComposables.loadingContent);
        } else if (ObjectUtils.areEqual(state, JobFeedEmpty.INSTANCE)) {
            scope.item("job-feed-empty", "empty", JobFeedComposables.emptyContent);
        } else if (ObjectUtils.areEqual(state, JobFeedError.INSTANCE)) {
            // The error item is the only one given onJobClick.
            StateContent errorStateFunction = new StateContent(2, onJobClick);
            scope.item("job-feed-error", "error", new ContentLambda(errorStateFunction, true, -1881886712));
        } else if (state instanceof JobFeedResults) {
            ArrayList jobs = ((JobFeedResults)state).jobs;
            int size = jobs.size();
            // Jobs are added in list order with one item each, so an empty results list leaves
            // only the header.
            for (int index = 0; index < size; index++) {
                JobListItem item2 = (JobListItem)jobs.get(index);
                JobPosting job = item2.job;
                SpannedString descriptionText = item2.description;
                // Each key is built from "job:" and the job's id, so it follows the job rather
                // than its position in the list.
                String key = StringConcat.join("job:", job.id);
                JobItemContent jobItemFunction = new JobItemContent(job, descriptionText, context, onApply, session, 2);
                scope.item(key, "job", new ContentLambda(jobItemFunction, true, -741139790));
            }
        } else {
            // A state that matches none of the checks above and is not CRITERIA goes to
            // Logger2.throwNoMatch, and invoke returns null if that call returns.
            if (!ObjectUtils.areEqual(state, JobFeedStatus.CRITERIA)) {
                Logger2.throwNoMatch();
                return null;
            }
            // The criteria item gets the save, alert, remove, share, sort and filter callbacks
            // together with the search term, title and location.
            CriteriaContent criteriaFunction = new CriteriaContent(session, searchTerm, onSave, jobTitle, onAlert, location, onRemove, onShare, onSort, onFilter);
            scope.item("job-feed-criteria", "criteria", new ContentLambda(criteriaFunction, true, 1378044998));
        }
        return UnitResult.INSTANCE;
    }
}
