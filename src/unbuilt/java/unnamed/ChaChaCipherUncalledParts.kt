/*
 * Groups independent helpers that share a few objects. localesLock serializes storeAppLocales and
 * loadAppLocales over one private XML record file. DELETED marks removed slots that
 * removeDeletedEntries compacts away and sparseGet skips. The two wakeful service methods call
 * wakefulHelper under wakefulLock before acquiring wakeLock, and wrapWithStyle feeds
 * wrapWithStyleAndAttrs, which reads materialThemeOverlayAttrs and themeAttrs. diffLines computes
 * matching runs between two element lists and replays them as removals, insertions and updates on
 * a modifier node chain, while the remaining functions are small ASCII, pointer-input, edge-effect
 * and lazy-layout helpers.
 */
package unnamed

// Members of ChaChaCipher's companion that nothing in src/main/java or stubs/ calls or reads, moved
// verbatim by s3c (merged-class policy). They use ChaChaCipher's imports and its companion's
// wakeLock and wakefulLock.

object ChaChaCipherUncalledParts {
        /**
         * Monitor held by both storeAppLocales and loadAppLocales, so within this process a read
         * never interleaves with a write or delete of the record file.
         */
        val localesLock = Any()


        /**
         * Index 0 is android:theme and index 1 the app theme attribute; wrapWithStyleAndAttrs
         * reads getResourceId(0) and getResourceId(1) in that order.
         */
        val themeAttrs: IntArray = intArrayOf(android.R.attr.theme, R.attr.theme)

        /** Attributes read for the theme overlay. */
        val materialThemeOverlayAttrs: IntArray = intArrayOf(R.attr.materialThemeOverlay)

        val sharedPool: ObjectPool = ObjectPool(1)

        /** Placeholder value for a removed entry of a sparse array. */
        val DELETED: Any = Any()

        val capacityHolder = CapacityHolder(16)
        val modeHolder = ModeHolder(7)
        val idKey = JsonKey("id")
        val typeKey = JsonKey("type")

        /**
         * From API 31 the result is the distance onPullDistance actually consumed. Below that
         * onPull is called and the full requested f is reported, so f = 0.2 returns 0.2.
         */
        fun pullEdge(effect: EdgeEffect, f: Float, f1: Float): Float {
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                return effect.onPullDistance(f, f1)
            }
            effect.onPull(f, f1);
            return f;
        }

        /**
         * An empty string deletes the record file rather than writing an empty attribute. A later
         * loadAppLocales then hits FileNotFoundException and returns "".
         */
        fun storeAppLocales(
            context: Context,
            serializedAppLocales: String
        ) {
            synchronized(localesLock) {
                if (serializedAppLocales != "") {
                    val fileOutputStream: FileOutputStream
                    try {
                        // Mode 0 is MODE_PRIVATE, which replaces any earlier content of the record
                        // file.
                        fileOutputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0)
                    } catch (e: FileNotFoundException) {
                        Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ")
                        return
                    }
                    // The document holds one locales element whose application_locales attribute
                    // carries the string as given. A serializer exception is only logged, and the
                    // finally block still closes the stream.
                    val newSerializer = Xml.newSerializer()
                    try {
                        newSerializer.setOutput(fileOutputStream, null as String?)
                        newSerializer.startDocument("UTF-8", true)
                        newSerializer.startTag(null as String?, "locales")
                        newSerializer.attribute(null as String?, "application_locales", serializedAppLocales)
                        newSerializer.endTag(null as String?, "locales")
                        newSerializer.endDocument()
                    } catch (e2: Exception) {
                        Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e2)
                    } finally {
                        try {
                            fileOutputStream.close()
                        } catch (e3: IOException) {
                        }
                    }
                    return
                }
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
            }
        }

        /**
         * Wraps the platform ViewConfiguration for the Context of the view that hosts the node.
         */
        fun viewConfigurationOf(node: DelegatableNode): AndroidViewConfiguration {
            return AndroidViewConfiguration(ViewConfiguration.get(node.requireView().context))
        }

        /**
         * Returns "" when the file is missing. It also returns "" when no value was read, and in
         * that case the file is deleted as well.
         */
        fun loadAppLocales(context: Context): String {
            var str: String
            synchronized(localesLock) {
                str = ""
                val openFileInput: FileInputStream
                try {
                    openFileInput = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                } catch (e: FileNotFoundException) {
                    return ""
                }
                try {
                    val newPullParser = Xml.newPullParser()
                    newPullParser.setInput(openFileInput, "UTF-8")
                    // The depth taken before the first next() is the document's starting depth, so
                    // the loop scans the whole document.
                    val depth: Int = newPullParser.getDepth()
                    while (true) {
                        val next: Int = newPullParser.next()
                        // Events 1, 3 and 4 are the XmlPullParser constants END_DOCUMENT, END_TAG
                        // and TEXT. Scanning stops at the end of the document or at an end tag at
                        // or above the starting depth. Otherwise end tags, text and elements with
                        // other names are skipped, and the first locales start tag supplies the
                        // attribute and ends the loop.
                        if (next != 1 && (next != 3 || newPullParser.getDepth() > depth)) {
                            if (next == 3 || next == 4 || newPullParser.getName() != "locales") {
                                continue
                            }
                            str = newPullParser.getAttributeValue(null as String?, "application_locales")
                        }
                        break
                    }
                } catch (e2: XmlPullParserException) {
                    Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                } catch (e3: IOException) {
                    Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                } finally {
                    try {
                        openFileInput.close()
                    } catch (e4: IOException) {
                    }
                }
                // An empty value, whether from a parse failure or a blank attribute, removes the
                // file so it is not read again.
                if (str.isEmpty()) {
                    context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                }
            }
            return str
        }

        /** Binary search over the line ends; returns the match or the insertion point. */

        fun lineIndexFor(offsets: LineOffsets, index: Int): Int {
            // target is index + 1, and -low - 1 encodes the insertion point so that inv() turns it
            // back into low. Example with ends [5, 10, 15]: index 4 gives target 5, which matches
            // at mid 0 and returns 0. Index 7 gives target 8, the search ends with low 1, and 1 is
            // returned.
            val ends = offsets.lineEnds
            val target = index + 1
            var high = offsets.lines.size - 1
            var low = 0
            var mid: Int
            while (true) {
                if (low > high) {
                    mid = -low - 1
                    break
                }
                // ushr keeps the midpoint correct even if low + high overflows Int.
                mid = (low + high) ushr 1
                val value = ends[mid]
                if (value < target) {
                    low = mid + 1
                    continue
                }
                if (value <= target) {
                    break
                }
                high = mid - 1
            }
            if (mid >= 0) {
                return mid
            }
            return mid.inv()
        }

        /**
         * The intent is marked with the wakeful extra, and wakeLock is acquired only when that
         * extra was not already set. An intent sent again with the flag therefore takes no second
         * acquire. The completion listener is attached to the task returned by sendIntent.
         */
        fun sendWakefulService(
            context: Context,
            processor: InAppServiceConnection,
            intent: Intent
        ) {
            synchronized(wakefulLock) {
                wakefulHelper(context)
                val booleanExtra =
                    intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                if (!booleanExtra) {
                    wakeLock!!.acquire()
                }
                processor.sendIntent(intent).addOnCompleteListener(IntentCompletionListener(intent, 2))
            }
        }

        /**
         * The intent gets the same marking, but the lock is acquired only when startService
         * returns a component. A null result returns null without acquiring, though the extra
         * stays set on the intent.
         */
        fun startWakefulService(context: Context, intent: Intent): ComponentName? {
            synchronized(wakefulLock) {
                wakefulHelper(context)
                val booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                context.startService(intent)?.let {
                    if (!booleanExtra) {
                        wakeLock!!.acquire()
                    }
                    return it
                }
            }
            return null
        }

        /**
         * Clearing or setting bit 5 (value 32) maps between ASCII cases: 'A' is 65, and 65 xor 32
         * = 97, which is 'a'. Characters outside 'A'..'Z' come back unchanged.
         */
        fun toLowerChar(c1: Char): Char {
            return if (isUpperAscii(c1)) (c1.code xor (1 shl 5)).toChar() else c1
        }

        /**
         * The same instance s is returned when it has no uppercase ASCII. Otherwise one copy is
         * made and lowered from the first uppercase position, so "abC" becomes "abc".
         */
        fun toLowerString(s: String): String {
            // Note: if possible, avoid allocation
            for (index in 0..<s.length) {
                if (isUpperAscii(s[index])) {
                    val arr: CharArray = s.toCharArray()
                    for (i2: Int in index..<arr.size) {
                        val c: Char = arr.get(i2)
                        if (isUpperAscii(c)) {
                            arr[i2] = toLowerChar(c)
                        }
                    }
                    return java.lang.String(arr).toString()
                }
            }
            return s
        }

        /**
         * Returns true only when a ContextException was built from a non-silent report with items.
         * If e already carries a ContextException among its suppressed exceptions, nothing is
         * added and the result is false. A throwable raised by the supplier is attached as
         * suppressed instead, and the result is again false.
         */
        fun addSuppressedIfNeeded(e: Throwable, supplier: () -> Any?): Boolean {
            val version = JavaVersion.JAVA_VERSION
            var cause: Throwable? = null
            val suppressed: List<*>
            // When JavaVersion.JAVA_VERSION is known and below 19, the suppressed list is read
            // through reflection; otherwise e.suppressed is used directly.
            if (version != null && version < 19) {
                val getSuppressed: Method? = Throwable::class.java.getMethod("getSuppressed")
                if (getSuppressed != null) {
                    val result = getSuppressed.invoke(e)
                    suppressed = if (result != null) {
                        Arrays.asList(*(result as Array<Throwable>))
                    } else {
                        emptyList<Throwable>()
                    }
                } else {
                    suppressed = emptyList<Throwable>()
                }
            } else {
                suppressed = Arrays.asList(*e.suppressed)
            }
            val size = suppressed.size
            var added = false
            for (i in 0 until size) {
                if (suppressed[i] is ContextException) {
                    return false
                }
            }
            try {
                val report = supplier.invoke() as ErrorReport?
                if (report != null) {
                    val items = report.items
                    // A silent report adds nothing. Its items are only cast, so an item that is
                    // not a ReportItem throws ClassCastException, which is caught and attached to
                    // e.
                    if (report.silent) {
                        for (i in 0 until items.size) {
                            items[i] as ReportItem
                        }
                    } else if (!items.isEmpty()) {
                        added = true
                    }
                }
                if (added) {
                    cause = ContextException(report!!)
                }
            } catch (t: Throwable) {
                cause = t
            }
            if (cause != null) {
                e.addSuppressed(cause)
            }
            return added
        }

        /**
         * Passing an empty override array means only the theme overlay and the theme attributes
         * are applied.
         */
        fun wrapWithStyle(
            ctx: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ): Context {
            return wrapWithStyleAndAttrs(ctx, attrs, defStyleAttr, defStyleRes, IntArray(0))
        }

        /**
         * Returns baseContext unchanged when no theme overlay resolves, or when the context is
         * already a ContextThemeWrapper on that style. Otherwise the new wrapper receives, in
         * order, the overlay, each non-zero override resource and then the theme attribute.
         * Because every applyStyle uses force true, later styles win.
         */
        fun wrapWithStyleAndAttrs(
            baseContext: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int,
            overrideThemeAttrs: IntArray
        ): Context {
            val styleIdHolder = IntArray(1)
            val a = baseContext.obtainStyledAttributes(attrs, materialThemeOverlayAttrs, defStyleAttr, defStyleRes)
            styleIdHolder[0] = a.getResourceId(0, 0)
            a.recycle()
            val styleId = styleIdHolder[0]
            val alreadyWrapped = baseContext is android.view.ContextThemeWrapper && baseContext.themeResId == styleId
            if (styleId == 0 || alreadyWrapped) {
                return baseContext
            }
            val ctw = android.view.ContextThemeWrapper(baseContext, styleId)
            val length = overrideThemeAttrs.size
            val overrideAttrResIds = IntArray(length)
            if (overrideThemeAttrs.size > 0) {
                val overrideAttrs =
                    baseContext.obtainStyledAttributes(attrs, overrideThemeAttrs, defStyleAttr, defStyleRes)
                for (i in overrideThemeAttrs.indices) {
                    overrideAttrResIds[i] = overrideAttrs.getResourceId(i, 0)
                }
                overrideAttrs.recycle()
            }
            for (i in 0 until length) {
                val attrResId = overrideAttrResIds[i]
                if (attrResId != 0) {
                    ctw.getTheme().applyStyle(attrResId, true)
                }
            }
            // android:theme or app:theme applied over the theme overlay
            val androidAttrs = baseContext.obtainStyledAttributes(attrs, themeAttrs)
            var androidThemeResId: Int = androidAttrs.getResourceId(0, 0)
            val appThemeResId: Int = androidAttrs.getResourceId(1, 0)
            androidAttrs.recycle()
            // Example: with android:theme unset and app theme X, X is applied. When both are set,
            // android:theme wins.
            if (androidThemeResId == 0) {
                androidThemeResId = appThemeResId
            }
            if (androidThemeResId != 0) {
                ctw.getTheme().applyStyle(androidThemeResId, true)
            }
            return ctw
        }

        @JvmStatic
        fun cancellationWithCause(s: String, e: Throwable?): CancellationException {
            // initCause may run only once per throwable, which a fresh exception allows. A null e
            // leaves the cause explicitly set to null.
            val e1: CancellationException = CancellationException(s)
            e1.initCause(e)
            return e1
        }

        fun launchUndispatched(
            scope: CoroutineScope,
            request: Any?,
            block: suspend (Any?) -> Unit
        ) {
            // UNDISPATCHED runs block on the caller's thread until its first suspension, before
            // launch returns.
            val start = CoroutineStart.UNDISPATCHED
            scope.launch(EmptyCoroutineContext, start) { block(request) }
        }

        /**
         * Each live entry slides down to the next free slot i, and its vacated value is nulled.
         * Example: keys [1, 2, 3] with values [a, DELETED, b] become keys [1, 3, 3] with values
         * [a, b, null] and size 2. The stale key beyond size is never read.
         */
        fun removeDeletedEntries(array: SparseArrayCompat<*>) {
            val size = array.size
            val keys = array.keys
            val values = array.values
            var i = 0
            for (i1 in 0..<size) {
                val o = values[i1]
                if (o !== DELETED) {
                    if (i1 != i) {
                        keys[i] = keys[i1]
                        values[i] = o
                        values[i1] = null
                    }
                    i++
                }
            }
            array.garbage = false
            array.size = i
        }

        /**
         * An event with no changes counts as completed and returns true.
         */
        fun allCompleted(scope: AwaitPointerEventScope): Boolean {
            val list = scope.currentEvent.changes
            var anyPressed = false
            for (i in 0 until list.size) {
                if ((list.get(i) as PointerInputChange).pressed) {
                    anyPressed = true
                    break
                }
            }
            return !anyPressed
        }

        /**
         * The boolean from addSuppressedIfNeeded is discarded.
         */
        fun attachSuppressed(e: Throwable, supplier: () -> Any?) {
            addSuppressedIfNeeded(e, supplier)
        }

        /** Suspends until no pointer of the scope is pressed. */
        suspend fun awaitAllUp(scope: AwaitPointerEventScope, pass: PointerEventPass) {
            // Returns without waiting when nothing is pressed. Otherwise it awaits one event at a
            // time and rescans its changes. It returns on the first event in which no change is
            // pressed.
            if (allCompleted(scope)) {
                return
            }
            var event = scope.awaitPointerEvent(pass)
            outer@ while (true) {
                val list = (event as PointerEvent).changes
                val size = list.size
                var i = 0
                while (true) {
                    if (i >= size) {
                        return
                    }
                    if ((list.get(i) as PointerInputChange).pressed) {
                        event = scope.awaitPointerEvent(pass)
                        continue@outer
                    }
                    i++
                }
            }
        }

        /**
         * The caller's context is captured, so the block is skipped if that context is no longer
         * active when the pointer scope runs the task.
         */
        suspend fun runInScope(source: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) {
            val context = coroutineContext
            val task: suspend AwaitPointerEventScope.() -> Unit = { if (context.isActive) block() }
            source.awaitPointerEventScope(task)
        }

        /**
         * The result is the contiguous range from the smallest interval start to the largest
         * interval end, clamped to itemCount - 1. Pinned indices outside that range are added and
         * the whole list is sorted. Example: intervals 3..5 and 8..9, itemCount 7 and a pinned
         * item at 1 give [1, 3, 4, 5, 6].
         */
        fun collectItemIndices(provider: LazyLayoutItemProvider, pinnedItems: LazyLayoutPinnedItemList, rangesHolder: ValueHolder): IntList? {
            val pinned: List<*> = pinnedItems
            val ranges = rangesHolder.value as MutableVector<*>
            val rangeCount = ranges.size
            var minIndex = 1
            if ((if (rangeCount != 0) 1 else 0) == 0 && pinned.isEmpty()) {
                return emptyIntList()
            }
            val result = MutableIntList()
            val maxIndex: Int
            if ((rangesHolder.value as MutableVector<*>).size != 0) {
                val count = ranges.size
                if (count == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val content = ranges.content
                minIndex = (content[0] as LazyLayoutBeyondBoundsInfo.Interval).start
                for (i in 0 until count) {
                    val start = (content[i] as LazyLayoutBeyondBoundsInfo.Interval).start
                    if (start < minIndex) {
                        minIndex = start
                    }
                }
                if (minIndex < 0) {
                    throw IllegalArgumentException("negative minIndex")
                }
                val endCount = ranges.size
                if (endCount == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                val endContent = ranges.content
                var maxEnd = (endContent[0] as LazyLayoutBeyondBoundsInfo.Interval).end
                for (i in 0 until endCount) {
                    val end = (endContent[i] as LazyLayoutBeyondBoundsInfo.Interval).end
                    if (end > maxEnd) {
                        maxEnd = end
                    }
                }
                maxIndex = Math.min(maxEnd, provider.itemCount - 1)
            } else {
                // With no intervals, minIndex 1 and maxIndex 0 form an empty range. Every pinned
                // index inside 0 until itemCount then passes the outside-range test and only those
                // are returned.
                maxIndex = 0
            }
            val pinnedCount = pinned.count()
            for (i in 0 until pinnedCount) {
                val item = pinned.get(i) as LazyLayoutPinnedItemList.PinnedItem
                val key = item.key
                // item.index is passed as a hint for the key lookup. A negative result, or one at
                // or past itemCount, is dropped.
                val itemIndex = provider.findIndexByKey(key, item.index)
                if ((minIndex > itemIndex || itemIndex > maxIndex) && itemIndex >= 0 && itemIndex < provider.itemCount) {
                    result.add(itemIndex)
                }
            }
            if (minIndex <= maxIndex) {
                while (true) {
                    result.add(minIndex)
                    if (minIndex == maxIndex) {
                        break
                    }
                    minIndex++
                }
            }
            val size = result.size
            if (size == 0) {
                return result
            }
            val array = result.content
            // Only the first size slots of the backing content are sorted, leaving spare capacity
            // untouched.
            Arrays.sort(array, 0, size)
            return result
        }

        /**
         * The wake lock is created lazily on the first call and made reference counted under its
         * own lock. Both wakeful callers hold wakefulLock, so concurrent first calls cannot create
         * two locks.
         */
        fun wakefulHelper(context: Context) {
            if (wakeLock == null) {
                val holder = ManagedWakeLock(context)
                wakeLock = holder
                synchronized(holder.lock) {
                    holder.referenceCounted = true
                    return
                }
            }
        }

        /**
         * Binary search relies on the first size keys being sorted. A missing key, a DELETED slot
         * and a stored null all return null.
         */
        fun sparseGet(array: SparseArrayCompat<*>, key: Int): Any? {
            val keys = array.keys
            val index = Arrays.binarySearch(keys, 0, array.size, key)
            if (index >= 0) {
                val value = array.values[index]
                if (value !== DELETED) {
                    return value
                }
            }
            return null
        }

        /**
         * Builds matching runs between the old and new lists with a divide-and-conquer
         * middle-snake search driven by areItemsTheSame. It then walks the chain: unmatched old
         * nodes are removed, new elements are inserted, and matched nodes are updated where their
         * elements differ.
         */
        fun diffLines(oldSize: Int, newSize: Int, callback: NodeChain.Differ) {
            val chain = callback.chain
            // The forward and backward arrays hold 2 * max + 1 slots indexed by diagonal k plus
            // center. Example: oldSize 3 and newSize 4 give max 4, arraySize 9 and center 4.
            val max = (oldSize + newSize + 1) / 2
            // diagonals stores triples of x, y and length. ranges stores quadruples of oldStart,
            // oldEnd, newStart and newEnd, which is why the pops below read them in reverse.
            val diagonals = IntStack(max * 3)
            val ranges = IntStack(max * 4)
            ranges.pushRange(0, oldSize, 0, newSize)
            val arraySize = max * 2 + 1
            val forward = IntArray(arraySize)
            val backward = IntArray(arraySize)
            val snake = IntArray(5)
            // Middle-snake search between the old and new element lists.
            while (true) {
                // One range is popped per pass, and the search ends when the range stack is empty.
                var top = ranges.size
                if (top == 0) {
                    break
                }
                val stack = ranges.content
                ranges.size = top - 1
                val newEnd = stack[top - 1]
                ranges.size = top - 2
                val newStart = stack[top - 2]
                ranges.size = top - 3
                val oldEnd = stack[top - 3]
                top -= 4
                ranges.size = top
                val oldStart = stack[top]
                val oldLength = oldEnd - oldStart
                val newLength = newEnd - newStart
                // A range empty on either side has no matches and is dropped. Its removals or
                // insertions fall out of the gaps between diagonals later.
                if (oldLength >= 1 && newLength >= 1) {
                    val dMax = (oldLength + newLength + 1) / 2
                    val center = arraySize / 2
                    val startIndex = center + 1
                    forward[startIndex] = oldStart
                    backward[startIndex] = oldEnd
                    var d = 0
                    outer@ while (d < dMax) {
                        val delta = oldLength - newLength
                        val abs = Math.abs(delta)
                        val low = -d
                        // Forward and backward paths can meet only on the forward sweep when the
                        // length difference is odd, and only on the backward sweep when it is
                        // even. Each sweep therefore checks for overlap only in its own case.
                        val checkInForward = (abs and 1) == 1
                        var found = false
                        var k = low
                        while (k <= d) {
                            var x: Int
                            val startX: Int
                            // A path steps from diagonal k-1 (move right, x + 1) when that path is
                            // further along, otherwise from k+1 (move down, x unchanged). It then
                            // follows equal items along the diagonal.
                            if (k != low && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center]
                                x = startX + 1
                            } else {
                                startX = forward[k + 1 + center]
                                x = startX
                            }
                            var y = x - oldStart + newStart - k
                            // When d > 0 and the step was downward, the snake's start lies one row
                            // above the current y.
                            val startY = y - ((if (d != 0) 1 else 0) and (if (x == startX) 1 else 0))
                            while (x < oldEnd && y < newEnd && callback.areItemsTheSame(x, y)) {
                                x++
                                y++
                            }
                            forward[center + k] = x
                            if (checkInForward) {
                                val backwardK = delta - k
                                // Once the backward path on the matching diagonal has reached x or
                                // less, the two paths overlap and this forward snake splits the
                                // range. A 0 in snake[4] marks it as forward.
                                if (backwardK >= low + 1 && backwardK <= d - 1 && backward[center + backwardK] <= x) {
                                    snake[0] = startX
                                    snake[1] = startY
                                    snake[2] = x
                                    snake[3] = y
                                    snake[4] = 0
                                    found = true
                                    break
                                }
                            }
                            k += 2
                        }
                        if (!found) {
                            val checkInBackward = (delta and 1) == 0
                            var kb = low
                            while (kb <= d) {
                                var x: Int
                                val startX: Int
                                if (kb != low && (kb == d || backward[kb + 1 + center] >= backward[kb - 1 + center])) {
                                    startX = backward[kb - 1 + center]
                                    x = startX - 1
                                } else {
                                    startX = backward[kb + 1 + center]
                                    x = startX
                                }
                                var y = newEnd - (oldEnd - x - kb)
                                val startY = y + ((if (d != 0) 1 else 0) and (if (x == startX) 1 else 0))
                                while (x > oldStart && y > newStart && callback.areItemsTheSame(x - 1, y - 1)) {
                                    x--
                                    y--
                                }
                                backward[center + kb] = x
                                if (checkInBackward) {
                                    val forwardK = delta - kb
                                    if (forwardK >= low && forwardK <= d && forward[center + forwardK] >= x) {
                                        snake[0] = x
                                        snake[1] = y
                                        snake[2] = startX
                                        snake[3] = startY
                                        snake[4] = 1
                                        found = true
                                        break
                                    }
                                }
                                kb += 2
                            }
                            if (!found) {
                                d++
                                continue@outer
                            }
                        }
                        // Only a snake with extent on both axes yields a diagonal. When width and
                        // height differ, the single non-matching step at the start of a forward
                        // snake is skipped. Example: the forward snake (2,3)-(5,5) becomes
                        // diagonal (3,3) with length 2.
                        if (Math.min(snake[2] - snake[0], snake[3] - snake[1]) > 0) {
                            var diagonalX = snake[0]
                            var diagonalY = snake[1]
                            val yLength = snake[3] - diagonalY
                            var xLength = snake[2] - diagonalX
                            if (yLength != xLength) {
                                xLength = Math.min(xLength, yLength)
                                val reverse = snake[4]
                                val reverseFlag = if (reverse != 0) 1 else 0
                                val endY = snake[3]
                                val beginY = snake[1]
                                val endX = snake[2]
                                val beginX = snake[0]
                                diagonalX += ((if (endY - beginY > endX - beginX) 1 else 0) or reverseFlag) xor 1
                                diagonalY += ((if (reverse != 0) 1 else 0) or ((if (endY - beginY > endX - beginX) 1 else 0) xor 1)) xor 1
                            }
                            diagonals.pushDiagonal(diagonalX, diagonalY, xLength)
                        }
                        // The sub-ranges before and after the snake are pushed so each is searched
                        // again.
                        ranges.pushRange(oldStart, snake[0], newStart, snake[1])
                        ranges.pushRange(snake[2], oldEnd, snake[3], newEnd)
                        break
                    }
                }
            }
            val diagonalSize = diagonals.size
            // Every diagonal occupies exactly three ints.
            if (diagonalSize % 3 != 0) {
                throw IllegalStateException("Array size not a multiple of 3")
            }
            var oldIndex: Int
            if (diagonalSize > 3) {
                oldIndex = 0
                diagonals.sortDiagonals(0, diagonalSize - 3)
            } else {
                oldIndex = 0
            }
            // This zero-length sentinel at (oldSize, newSize) makes the last pass remove and
            // insert everything after the final matched run.
            diagonals.pushDiagonal(oldSize, newSize, 0)
            var newIndex = 0
            var position = 0
            while (position < diagonals.size) {
                val content = diagonals.content
                val diagonalX = content[position]
                var length = content[position + 2]
                // Old nodes below removeUntil and new elements below insertUntil are unmatched
                // before this run. They are removed or inserted before the run itself is walked.
                val removeUntil = diagonalX - length
                val insertUntil = content[position + 1] - length
                position += 3
                while (oldIndex < removeUntil) {
                    val child = callback.node.child!!
                    // When the child's kindSet has the 2 bit, its coordinator is unlinked from the
                    // wrappedBy/wrapped pair, and the wrapped coordinator is propagated before the
                    // node is removed.
                    if ((child.kindSet and 2) != 0) {
                        val coordinator = child.coordinator!!
                        val wrappedBy = coordinator.wrappedBy
                        val wrapped = coordinator.wrapped!!
                        if (wrappedBy != null) {
                            wrappedBy.wrapped = wrapped
                        }
                        wrapped.wrappedBy = wrappedBy
                        chain.propagateCoordinator(callback.node, wrapped)
                    }
                    // callback.node becomes the result of detachAndRemove, so the next removal
                    // again takes that node's child.
                    callback.node = NodeChain.detachAndRemove(child)
                    oldIndex++
                }
                while (newIndex < insertUntil) {
                    val elementIndex = callback.offset + newIndex
                    val previous = callback.node
                    val inserted = NodeChain.createAndInsert(callback.after.get(elementIndex) as Modifier.Element, previous)
                    callback.node = inserted
                    // With shouldAttach, a layout modifier node gets its own coordinator spliced
                    // between the child's coordinator and its former wrappedBy, while other nodes
                    // reuse the child's coordinator. The node is then attached and invalidated.
                    // Without shouldAttach, the node is only flagged insertedNodeAwaitingAttach.
                    if (callback.shouldAttach) {
                        val child = inserted.child!!
                        val coordinator = child.coordinator!!
                        val layoutModifier = callback.node.asLayoutModifierNode()
                        if (layoutModifier != null) {
                            val newCoordinator: NodeCoordinator = LayoutModifierNodeCoordinator(chain.layoutNode, layoutModifier)
                            callback.node.updateCoordinator(newCoordinator)
                            chain.propagateCoordinator(callback.node, newCoordinator)
                            newCoordinator.wrappedBy = coordinator.wrappedBy
                            newCoordinator.wrapped = coordinator
                            coordinator.wrappedBy = newCoordinator
                        } else {
                            callback.node.updateCoordinator(coordinator)
                        }
                        callback.node.markAsAttached()
                        callback.node.runAttachLifecycle()
                        val attachedNode = callback.node
                        if (!attachedNode.isAttached) {
                            throw IllegalStateException("autoInvalidateInsertedNode called on unattached node")
                        }
                        autoInvalidateNodeIncludingDelegates(attachedNode, -1, 1)
                    } else {
                        inserted.insertedNodeAwaitingAttach = true
                    }
                    newIndex++
                }
                // Walks the matched run length times, advancing node and both indices together.
                // updateNodeAndInvalidate is called only when the old and new elements are not
                // equal.
                while (true) {
                    val remaining = length - 1
                    if (length <= 0) {
                        break
                    }
                    val child = callback.node.child!!
                    callback.node = child
                    val before = callback.before.get(callback.offset + oldIndex) as Modifier.Element
                    val after = callback.after.get(callback.offset + newIndex) as Modifier.Element
                    if (before != after) {
                        NodeChain.updateNodeAndInvalidate(before, after, callback.node)
                    }
                    oldIndex++
                    newIndex++
                    length = remaining
                }
            }
        }

        /**
         * Below API 31 the distance is reported as 0.
         */
        fun getDistance(effect: EdgeEffect): Float {
            return  if (Build.VERSION.SDK_INT >= 31) {
            return effect.distance
        } else 0.0f
        }

        /**
         * The stack trace element of a suspended coroutine (class, method, source file and the
         * line of the current suspension point, from its DebugMetadata); null when the metadata is
         * missing. This is the stdlib's own lookup (BaseContinuationImpl.getStackTraceElement).
         */
        fun getCoroutineOrigin(continuation: kotlin.coroutines.jvm.internal.CoroutineStackFrame): StackTraceElement? =
            continuation.getStackTraceElement()

        /**
         * A null uri returns false, and the scheme comparison is case-sensitive.
         */
        fun isContentUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.getScheme()
        }

        fun isLowerAscii(c1: Char): Boolean {
            return c1 in 'a'..'z'
        }

        fun isUpperAscii(c1: Char): Boolean {
            return c1 in 'A'..'Z'
        }

        /**
         * An empty source returns the target untouched. Otherwise a target that is not mutable is
         * replaced by its toMutable result, which receives the entries and is returned.
         */
        fun mergeMaps(o: Any?, o1: Any?): MutableMapWrapper {
            var target = o as MutableMapWrapper
            val map = o1 as MutableMapWrapper
            if (!map.isEmpty()) {
                if (!target.isMutable) {
                    target = target.toMutable()
                }
                target.checkMutable()
                if (!map.isEmpty()) {
                    target.putAll(map)
                }
            }
            return target
        }
}
