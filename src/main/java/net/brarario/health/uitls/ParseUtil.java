/*
 * Turns a JSON array into model objects by calling each target class's public constructor that
 * takes a JSONObject.
 */
package net.brarario.health.uitls;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON数组解析：每个元素用目标类的public (JSONObject)构造方法生成
 */
public final class ParseUtil {

	/**
	 * 把array里的对象逐个构造成cls加入list；list为null时新建ArrayList，array为null时不加任何项
	 *
	 * @return 加入数据后的list
	 */
	@SuppressWarnings("unchecked")
	public static <T, L extends List<T>> L parseList(L list, final JSONArray array, final Class<T> cls) {
		if (list == null) {
			list = (L) new ArrayList<T>();
		}
		if (array == null) {
			return list;
		}
		try {
			// This needs a public constructor that takes exactly one JSONObject. Without it, the
			// lookup fails and is rethrown as IllegalArgumentException.
			final java.lang.reflect.Constructor<T> constructor = cls.getConstructor(JSONObject.class);
			for (int i = 0; i < array.length(); i++) {
				final JSONObject jo = array.optJSONObject(i);
				// Elements that are not JSON objects, and JSON nulls, are skipped without adding
				// anything.
				if (jo != null) {
					list.add(constructor.newInstance(jo));
				}
			}
		} catch (Exception e) {
			// Any failure to find or call the constructor ends up here. Items already added before
			// the failure stay in the list.
			throw new IllegalArgumentException("ParseUtil " + cls.getName() + ": cannot build from JSON", e);
		}
		return list;
	}
}
