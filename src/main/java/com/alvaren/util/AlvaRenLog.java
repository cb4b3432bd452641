package com.alvaren.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AlvaRenLog {

	private AlvaRenLog() {}

	/**
	 * Named after MOD_NAME, not MOD_ID, so log lines show "AlvaRen".
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(AlvaRenConstants.MOD_NAME);
}
