// CvSectionCoroutine's kind 3 (the CV opens once an IO check passes) and its other kinds (100 ms,
// then onDetailsRefreshed), which nothing in the build constructs (only ActionRunner's kind 1, moved
// out, launched kind 5); they need RepositoryCheckTask, ActivityHelper.openCv and DetailsViewModel's
// getCvData and onDetailsRefreshed, which exist in no file. Kinds 0-2 and 4 stay in
// src/main/java/unnamed/CvSectionCoroutine.kt. Kept as text.
/*
            // The CV opens only when the IO check returns true and the context is a MainActivity.
            3 -> {
                val repo = host.getLocaleInfo()
                val check = withContext(
                    Dispatchers.IO,
                    RepositoryCheckTask(4, null, repo) as suspend CoroutineScope.() -> Any?
                ) as Boolean
                if (check) {
                    val activity = host.context as? MainActivity
                    if (activity != null) ActivityHelper.openCv(activity, host.getCvData())
                }
            }

            else -> {
                // Waits 100 ms before reporting the refresh.
                delay(100L)
                host.onDetailsRefreshed()
            }
*/
