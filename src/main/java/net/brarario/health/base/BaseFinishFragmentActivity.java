/*
 * Fragment screen that always answers needClose with true; the method is final, so subclasses
 * cannot answer otherwise.
 */
package net.brarario.health.base;

import com.pelvofen.httpclient.abs.AbsAppHttpRequest;

/**
 * 
 * 当需要在网络请求后自行关闭界面时：
 * 
 *
 */
public class BaseFinishFragmentActivity extends BaseFragmentActivity implements AbsAppHttpRequest.OnActivityNeedCloseListener{

	@Override
	public final boolean needClose() {
		return true;
	}

	
	
}
