/*
 * One Mapper whose kind, fixed at construction, picks one of eight actions that invoke runs on its
 * argument, using the captured arg1 and arg2. Cases 2 to 6 act on an SqlDatabase connection: three
 * insert records through an insertAdapter, and two run UPDATE statements on the workspec table.
 * The other cases pass on a pending float, insert a ResultListener into a controller's intervals,
 * or place a draw command on a canvas. Each case casts arg1, arg2 and the argument to the types it
 * expects.
 */
package unnamed;

import kotlin.Unit;

public final class TaskDispatcher implements Mapper {

    public final int kind;
    public final Object arg1;
    public final Object arg2;

    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                FloatHolder floatRef = (FloatHolder) this.arg1;
                // The argument is only cast to Long and is otherwise unused.
                Mapper mapper = (Mapper) this.arg2;
                ((Long) obj).getClass();
                // The pending value is read before the holder is reset, so a holder at 3.5 passes
                // 3.5 to the mapper and is left at 0.
                Float value = Float.valueOf(floatRef.value);
                floatRef.value = 0.0f;
                mapper.invoke(value);
                return unit;
            case 1:
                JobFeedItemState jobFeedItemState = (JobFeedItemState) this.arg1;
                JobFeedCallback jobFeedCallback = (JobFeedCallback) this.arg2;
                Controller controller = (Controller) obj;
                int count = jobFeedItemState.count;
                ActionCallback firstAction = new ActionCallback(22);
                ActionCallback secondAction = new ActionCallback(23);
                JobFeedItemContent jobFeedItemContent = new JobFeedItemContent(jobFeedItemState, jobFeedCallback);
                FunctionCallLambda content = new FunctionCallLambda(jobFeedItemContent, true, -350422200);
                // The listener is inserted at index count of controller.intervals, which shifts
                // later entries right.
                controller.intervals.add(count, new ResultListener(firstAction, secondAction, content));
                return Unit.INSTANCE;
            case 2:
                WorkInserter workInserter = (WorkInserter) this.arg1;
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) this.arg2;
                SqlDatabase connection = (SqlDatabase) obj;
                workInserter.insertAdapter.insert(connection, workSpecRecord);
                return Unit.INSTANCE;
            case 3:
                WorkStateUpdater workStateUpdater = (WorkStateUpdater) this.arg1;
                String id = (String) this.arg2;
                SqlDatabase connection2 = (SqlDatabase) obj;
                // Placeholders are bound in statement order: the state value from
                // WorkTypeConverters at 1, and the id at 2.
                SqlStatement statement = connection2.prepare("UPDATE workspec SET state=? WHERE id=?");
                try {
                    statement.bindLong(1, WorkTypeConverters.toStateValue(workStateUpdater));
                    statement.bindText(2, id);
                    statement.step();
                    // Returns the change count from BitmaskUtils.countChanges after the step. The
                    // finally block closes the statement on success and on failure alike.
                    return BitmaskUtils.countChanges(connection2);
                } finally {
                    statement.close();
                }
            case 4:
                OutputData data = (OutputData) this.arg1;
                String id2 = (String) this.arg2;
                SqlDatabase connection3 = (SqlDatabase) obj;
                SqlStatement statement2 = connection3.prepare("UPDATE workspec SET output=? WHERE id=?");
                try {
                    // The output data is serialized to a blob with toByteArrayInternalV1 before
                    // binding; unlike the state update, this case returns Unit.
                    statement2.bindBlob(1, OutputData.Companion.toByteArrayInternalV1(data));
                    statement2.bindText(2, id2);
                    statement2.step();
                    return Unit.INSTANCE;
                } finally {
                    statement2.close();
                }
            case 5:
                DependencyInserter dependencyInserter = (DependencyInserter) this.arg1;
                WorkSpec workSpec = (WorkSpec) this.arg2;
                SqlDatabase connection4 = (SqlDatabase) obj;
                dependencyInserter.insertAdapter.insert(connection4, workSpec);
                return Unit.INSTANCE;
            case 6:
                ShaderHolder shaderHolder = (ShaderHolder) this.arg1;
                ShaderRecord shaderProgram = (ShaderRecord) this.arg2;
                SqlDatabase connection5 = (SqlDatabase) obj;
                shaderHolder.insertAdapter.insert(connection5, shaderProgram);
                return Unit.INSTANCE;
            default:
                // Any kind above 6 places the draw command at offset (0, 0) with the zIndex from
                // paramHolder.
                DrawCommand drawCommand = (DrawCommand) this.arg1;
                ParamHolder paramHolder = (ParamHolder) this.arg2;
                ((Canvas2) obj).place(drawCommand, 0, 0, paramHolder.zIndex);
                return Unit.INSTANCE;
        }
    }
}
