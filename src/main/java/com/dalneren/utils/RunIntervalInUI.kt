package com.dalneren.utils

import kotlinx.coroutines.delay

/**
 * @param count [Int] Number of times to run [function]. Runs without limit if count <= 0.
 * @param delay [Long] Delay time (in milliseconds) before the first run.
 * @param interval [Long] Interval time (in milliseconds) between the starts of two runs of [function].
 * @param start [Function0] Action run once before the first run of [function].
 * @param stop [Function0] Condition checked before and after each run; the loop ends when it returns true.
 * @param last [Function1] Action run with the remaining count when the loop ends.
 * @param function [Function0] Action executed repeatedly.
 */
suspend fun runIntervalInUI(
	count: Int,
	delay : Long,
	interval: Long,
	start: () -> Unit,
	stop: (() -> Boolean)?,
	last: ((count: Int) -> Unit)?,
	function: () -> Unit
) {

	var remaining = count
	var beforeRunned = false
	if (delay > 0) { delay(delay) }
	var startTime = 0L
	while (true) {
		// Perform delay only from the second time
		if (startTime > 0 ) {
			// Subtracts the previous run's duration so runs start every interval, not interval
			// after each run ends.
			val waitTime =  interval - (Utils.currentTime()- startTime)
			// Waits of 2 ms or less are skipped and the next run starts at once.
			if (waitTime > 0 && waitTime > 2) {
				delay(waitTime)
			}
		}
		startTime = Utils.currentTime()
		// start runs once, after the initial delay and before stop is first checked.
		if (!beforeRunned) { start(); beforeRunned = true }
		// Checked before function so a stop condition already true skips the run entirely.
		if (stop?.invoke() == true) {
			last?.invoke(remaining)
			break
		}
		function()
		remaining--
		if (stop?.invoke() == true || (count > 0 && remaining <= 0)) {
			last?.invoke(remaining)
			break
		}
	}

}
