/*
 * A list item that reports its own view type.
 */
package net.brarario.health.adapter;

/**
 * 多类型列表的数据项，报告自己的类型
 */
public interface MultiTypeViewTypeListener {

	int getViewType();
}
