/*
 * Builds a tab-separated text table that describes a list of work specs, with one header line and
 * one line per spec. For each spec, it looks up the system id record and queries names and tags by
 * work id, joining each result list with commas.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class WorkerDiagnostics {
    public static final String tag;

    static {
        tag = Logger3.tagWithPrefix("DiagnosticsWrkr");
    }

    public static final String formatWorkInfos(WorkNameQueries idProvider, ShaderHolder tagProvider, SystemIdLookup idGenerator, List workSpecs) {
        StringBuilder output = new StringBuilder();

        output.append("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");

        Iterator iterator = workSpecs.iterator();
        while (iterator.hasNext()) {
            WorkSpec spec = (WorkSpec) iterator.next();
            WorkGenerationalId id = WorkSpecIds.generationalIdOf(spec);
            String workId = spec.id;
            SystemIdRecord info = idGenerator.getSystemIdInfo(id);

            // A spec without a system id record shows null in the Job Id column.
            Integer infoId = info != null ? Integer.valueOf(info.systemId) : null;

            String names = CollectionUtils.joinToString((Iterable) (List) FileSources.runQuery(idProvider.database, true, false, new NameQueryBlock(workId, 26)), ",", null, null, 0, null, 62);

            String tags = CollectionUtils.joinToString((Iterable) (List) FileSources.runQuery(tagProvider.database, true, false, new TagQueryBlock(workId, 9)), ",", null, null, 0, null, 62);

            String className = spec.workerClassName;
            String state = spec.state.name();

            // Each row begins with a newline, so an empty list returns only the header.
            output.append("\n" + workId + "\t " + className + "\t " + infoId + "\t " + state + "\t " + names + "\t " + tags + "\t");
        }

        return output.toString();
    }
}
