/*
 * Static start and stop hooks for application statistics, taking no arguments.
 */
package net.brarario.health.uitls;

/**
 * 应用统计
 */
public final class Analytics {

	public static void start() {
	}

	public static void stop() {
	}
}
