/*
 * Acts as one Function1 whose behaviour is chosen by mode, with the Long property passed into
 * every branch. Modes 0 and 2 register draw callbacks on a DrawScope, and mode 1 runs a pending
 * frame callback and resumes its continuation. Mode 3 sets a cursor handle entry on a semantics
 * receiver, and any other mode queries work specs from a database connection. Each branch casts
 * the argument to the type that mode expects, so an argument of another type throws
 * ClassCastException. The database branch reads every matching row of a prepared statement into a
 * WorkSpecRecord and closes the statement afterwards.
 */
package unnamed

import java.util.ArrayList

class TaggedFunction(val mode: Int, val l: Long) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val l = l
        when(mode) {
            0 -> {
                p1 as DrawScope
                // The upper 32 bits of the packed size are read back as float bits and then
                // halved; for example, an upper half holding the bits of 100f gives f = 50f, which
                // ShapeBuilder receives.
                val half = p1.cacheParams.packedSize() shr 32
                val f = java.lang.Float.intBitsToFloat(half.toInt()) / 2.0f
                val e = ShapeBuilder.build(p1, f)
                // The Long is wrapped as a ColorValue and tinted, and the same f goes to both
                // ShapeBuilder and the draw callback.
                return p1.onDraw(ShapeDrawCallback(f, e, TintFilter.tint(ColorValue(l)), 0))
            }
            1 -> {
                p1 as PendingFrameCallback
                // The callback runs only when both the frame callback and the continuation are
                // set; if either is null, nothing happens and Unit is returned.
                val f = p1.onFrame
                if (f != null) {
                    val continuation = p1.continuation
                    if (continuation != null) {
                        // runCatching turns a thrown exception into a failed Result, so the
                        // continuation resumes with either the callback's value or its error, and
                        // the exception does not escape invoke.
                        val invokeResult = kotlin.runCatching {
                             f.invoke(l)
                        }
                        continuation.resumeWith(invokeResult)
                    }
                }

                return kotlin.Unit
            }
            2 -> {
                p1 as DrawScope
                val helper = PaintBrush
                // The gradient's first colour stop is the Long wrapped as a ColorValue, and its
                // second is a fixed colour built with fromArgb; the brush callback sits inside a
                // draw-behind callback.
                return p1.onDraw(
                    DrawBehindCallback(
                        0,
                        BrushDrawCallback(
                            helper.linearGradient(
                                listOf(ColorValue(l), ColorValue(ColorConversions.fromArgb(4281419253L)))
                            ), 18
                        )
                    )
                )

            }
            3 -> {
                p1 as SemanticsReceiver
                // The Long is passed as the second HandleInfo argument, between the Cursor kind
                // and the Middle anchor, under the handleInfo key.
                p1.set(SelectionKeys.handleInfo, HandleInfo(
                        HandleKind.Cursor,
                        l,
                        HandleAnchor.Middle,
                        true
                        ))
                return kotlin.Unit

            }
            else -> {
                // Every mode other than 0 to 3 lands here, including negative values.
                p1 as DatabaseConnection
                // Returns rows whose last_enqueue_time is at or after the bound Long and whose
                // state is 2, 3 or 5, newest enqueue time first; the query has one placeholder.
                val h=p1.prepare(
                        ("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC"))
                // The try-finally closes the statement whether reading succeeds or any getter or
                // converter throws, and the list is the value of the try, so it is returned only
                // after the close.
                return try {
                    h.bindLong(1, l)
                    // Each column index is looked up by name once, before the loop, and reused for
                    // every row, so the row reads do not depend on the column order of SELECT *.
                    val idColumn = ObjectsUtil.getColumnIndexOrThrow(h, "id")
                    val stateColumn = ObjectsUtil.getColumnIndexOrThrow(h, "state")
                    val workerClassNameColumn = ObjectsUtil.getColumnIndexOrThrow(h, "worker_class_name")
                    val inputMergerClassNameColumn = ObjectsUtil.getColumnIndexOrThrow(h, "input_merger_class_name")
                    val inputColumn = ObjectsUtil.getColumnIndexOrThrow(h, "input")
                    val outputColumn = ObjectsUtil.getColumnIndexOrThrow(h, "output")
                    val initialDelayColumn = ObjectsUtil.getColumnIndexOrThrow(h, "initial_delay")
                    val intervalDurationColumn = ObjectsUtil.getColumnIndexOrThrow(h, "interval_duration")
                    val flexDurationColumn = ObjectsUtil.getColumnIndexOrThrow(h, "flex_duration")
                    val runAttemptCountColumn = ObjectsUtil.getColumnIndexOrThrow(h, "run_attempt_count")
                    val backoffPolicyColumn = ObjectsUtil.getColumnIndexOrThrow(h, "backoff_policy")
                    val backoffDelayDurationColumn = ObjectsUtil.getColumnIndexOrThrow(h, "backoff_delay_duration")
                    val lastEnqueueTimeColumn = ObjectsUtil.getColumnIndexOrThrow(h, "last_enqueue_time")
                    val minimumRetentionDurationColumn = ObjectsUtil.getColumnIndexOrThrow(h, "minimum_retention_duration")
                    val scheduleRequestedAtColumn = ObjectsUtil.getColumnIndexOrThrow(h, "schedule_requested_at")
                    val runInForegroundColumn = ObjectsUtil.getColumnIndexOrThrow(h, "run_in_foreground")
                    val outOfQuotaPolicyColumn = ObjectsUtil.getColumnIndexOrThrow(h, "out_of_quota_policy")
                    val periodCountColumn = ObjectsUtil.getColumnIndexOrThrow(h, "period_count")
                    val generationColumn = ObjectsUtil.getColumnIndexOrThrow(h, "generation")
                    val nextScheduleTimeOverrideColumn = ObjectsUtil.getColumnIndexOrThrow(h, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGenerationColumn = ObjectsUtil.getColumnIndexOrThrow(h, "next_schedule_time_override_generation")
                    val stopReasonColumn = ObjectsUtil.getColumnIndexOrThrow(h, "stop_reason")
                    val traceTagColumn = ObjectsUtil.getColumnIndexOrThrow(h, "trace_tag")
                    val backoffOnSystemInterruptionsColumn = ObjectsUtil.getColumnIndexOrThrow(h, "backoff_on_system_interruptions")
                    val requiredNetworkTypeColumn = ObjectsUtil.getColumnIndexOrThrow(h, "required_network_type")
                    val requiredNetworkRequestColumn = ObjectsUtil.getColumnIndexOrThrow(h, "required_network_request")
                    val requiresChargingColumn = ObjectsUtil.getColumnIndexOrThrow(h, "requires_charging")
                    val requiresDeviceIdleColumn = ObjectsUtil.getColumnIndexOrThrow(h, "requires_device_idle")
                    val requiresBatteryNotLowColumn = ObjectsUtil.getColumnIndexOrThrow(h, "requires_battery_not_low")
                    val requiresStorageNotLowColumn = ObjectsUtil.getColumnIndexOrThrow(h, "requires_storage_not_low")
                    val triggerContentUpdateDelayColumn = ObjectsUtil.getColumnIndexOrThrow(h, "trigger_content_update_delay")
                    val triggerMaxContentDelayColumn = ObjectsUtil.getColumnIndexOrThrow(h, "trigger_max_content_delay")
                    val contentUriTriggersColumn = ObjectsUtil.getColumnIndexOrThrow(h, "content_uri_triggers")
                    val arrayList = ArrayList<WorkSpecRecord>()
                    // The loop runs while step returns true, so if the first call returns false,
                    // the empty list is returned.
                    while (h.step()) {
                        val id = h.getText(idColumn)
                        // Integer columns are read as Long and narrowed with toInt before the
                        // converters; for example, a stored 2 reaches intToState as the Int 2.
                        val enqueuedStateToState = WorkTypeConverters.intToState(h.getLong(stateColumn).toInt())
                        val workerClassName = h.getText(workerClassNameColumn)
                        val inputMergerClassName = h.getText(inputMergerClassNameColumn)
                        val byteArray = h.getBlob(inputColumn)
                        // The input and output blobs are each decoded into their own WorkData.
                        val fromByteArray = WorkData.fromByteArray(byteArray)
                        val outputBytes = h.getBlob(outputColumn)
                        val outputData = WorkData.fromByteArray(outputBytes)
                        val initialDelay = h.getLong(initialDelayColumn)
                        val intervalDuration = h.getLong(intervalDurationColumn)
                        val flexDuration = h.getLong(flexDurationColumn)
                        val runAttemptCount = h.getLong(runAttemptCountColumn).toInt()
                        val backoffPolicyToBackoffPolicy = WorkTypeConverters.intToBackoffPolicy(h.getLong(backoffPolicyColumn).toInt())
                        val backoffDelayDuration = h.getLong(backoffDelayDurationColumn)
                        val lastEnqueueTime = h.getLong(lastEnqueueTimeColumn)
                        val minimumRetentionDuration = h.getLong(minimumRetentionDurationColumn)
                        val scheduleRequestedAt = h.getLong(scheduleRequestedAtColumn)
                        // Boolean flags are stored as integers: any non-zero value gives true and
                        // zero gives false.
                        val runInForeground = h.getLong(runInForegroundColumn).toInt() != 0
                        val outOfQuotaPolicyToOutOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy(h.getLong(outOfQuotaPolicyColumn).toInt())
                        val periodCount = h.getLong(periodCountColumn).toInt()
                        val generation = h.getLong(generationColumn).toInt()
                        val nextScheduleTimeOverride = h.getLong(nextScheduleTimeOverrideColumn)
                        val nextScheduleTimeOverrideGeneration = h.getLong(nextScheduleTimeOverrideGenerationColumn).toInt()
                        val stopReason = h.getLong(stopReasonColumn).toInt()
                        // trace_tag can be SQL NULL, so isNull is checked first and the value
                        // stays null instead of being read as text.
                        val traceTagIsNull = h.isNull(traceTagColumn)
                        val traceTag =
                            if (traceTagIsNull) {
                                null
                            } else {
                                h.getText(traceTagColumn)
                            }
                        // backoff_on_system_interruptions is a nullable flag: NULL gives null, 0
                        // gives false, and any other integer gives true.
                        val backoffFlagIsNull = h.isNull(backoffOnSystemInterruptionsColumn)
                        val objBool =
                            if (backoffFlagIsNull) {
                                null
                            } else {
                                h.getLong(backoffOnSystemInterruptionsColumn).toInt()
                            }
                        val backoffOnSystemInterruptions = objBool?.let { it != 0 }
                        // The network type and the network request are converted separately, and
                        // both go into the constraints.
                        val networkTypeToNetworkType = WorkTypeConverters.intToNetworkType(h.getLong(requiredNetworkTypeColumn).toInt())
                        val networkRequest = WorkTypeConverters.byteArrayToNetworkRequest(h.getBlob(requiredNetworkRequestColumn))
                        val requiresCharging = h.getLong(requiresChargingColumn).toInt() != 0
                        val requiresDeviceIdle = h.getLong(requiresDeviceIdleColumn).toInt() != 0
                        val requiresBatteryNotLow = h.getLong(requiresBatteryNotLowColumn).toInt() != 0
                        val requiresStorageNotLow = h.getLong(requiresStorageNotLowColumn).toInt() != 0
                        val triggerContentUpdateDelay = h.getLong(triggerContentUpdateDelayColumn)
                        val triggerMaxContentDelay = h.getLong(triggerMaxContentDelayColumn)

                        // Content URI triggers are decoded from a blob into a set before the
                        // constraints are built.
                        val set = WorkTypeConverters.byteArrayToSetOfTriggers(h.getBlob(contentUriTriggersColumn))
                        // The constraint columns are grouped into one WorkConstraints, which the
                        // record takes between flex duration and run attempt count.
                        val constraints =
                            WorkConstraints(
                                networkRequest,
                                networkTypeToNetworkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                triggerContentUpdateDelay,
                                triggerMaxContentDelay,
                                set,
                            )
                        // Arguments are passed by position, so their order must match the
                        // WorkSpecRecord constructor.
                        arrayList.add(
                            WorkSpecRecord(
                                id,
                                enqueuedStateToState,
                                workerClassName,
                                inputMergerClassName,
                                fromByteArray,
                                outputData,
                                initialDelay,
                                intervalDuration,
                                flexDuration,
                                constraints,
                                runAttemptCount,
                                backoffPolicyToBackoffPolicy,
                                backoffDelayDuration,
                                lastEnqueueTime,
                                minimumRetentionDuration,
                                scheduleRequestedAt,
                                runInForeground,
                                outOfQuotaPolicyToOutOfQuotaPolicy,
                                periodCount,
                                generation,
                                nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration,
                                stopReason,
                                traceTag,
                                backoffOnSystemInterruptions,
                            )
                        )
                    }
                    arrayList
                } finally {
                    h.close()
                }
            }
        }
    }
}
