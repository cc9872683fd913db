// Stand-in for the missing com.arch framework: the application log.
package com.arch.util;

import java.util.logging.Logger;

public final class LogUtils {

	private static final Logger LOGGER = Logger.getLogger("calrerix");

	private LogUtils() {
	}

	public static void warning(final String message) {
		LOGGER.warning(message);
	}

}
