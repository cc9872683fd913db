// Stand-in for the missing com.arch framework: texts of the application's message bundle.
package com.arch.bundle;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class BundleUtils {

	private BundleUtils() {
	}

	public static String messageBundle(final String key, final Object... arguments) {
		return MessageFormat.format(ResourceBundle.getBundle("messages").getString(key), arguments);
	}

}
