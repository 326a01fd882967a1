/*
 * Holds a list footer's root view and its load-text label, which ListFootView$$ViewInjector fills
 * in.
 */
package net.brarario.health.list;

import android.view.View;
import android.widget.TextView;

public class ListFootView {
	View view;
	TextView loadText;
}
