package net.brarario.health.ui;

/**************************************************************************
 * 自定义，listview或gridview的分页请求接口
 **************************************************************************/
public interface ListPagerRequestListener {

	/**
	 * 加载下一页
	 */
	public void loadNextPage();

	/**
	 * 加载第一页
	 */
	public void loadFirstPage();

	/**
	 * 是否最后一页
	 * 
	 * @return
	 */
	public boolean isLastPage();
}
