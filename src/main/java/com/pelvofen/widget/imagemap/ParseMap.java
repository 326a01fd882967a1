/*
 * Reads an XML resource of image-map areas and returns the polygon ones as PolyArea objects. For
 * each area start tag it reads the id (or -1 if absent), name, aliasname, shape and coords. It
 * keeps only shapes equal to poly, ignoring case, and splits their coords on commas.
 */
package com.pelvofen.widget.imagemap;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ParseMap {

	public static ArrayList<PolyArea> parsePolyAreas(Context context,
			int xmlId) {
		ArrayList<PolyArea> polyAreas = new ArrayList<PolyArea>();
		XmlResourceParser parser = context.getResources().getXml(xmlId);
		try {
			int eventType = 1;
			while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlResourceParser.START_TAG
						&& parser.getName().equals("area")) {
					int id = parser.getAttributeIntValue(null, "id", -1);
					String name = parser.getAttributeValue(null, "name");
					String aliasName = parser.getAttributeValue(null,
							"aliasname");
					String shape = parser.getAttributeValue(null, "shape");
					String coords = parser.getAttributeValue(null, "coords");
					if ("poly".equalsIgnoreCase(shape)) {
						polyAreas.add(new PolyArea(id, name, aliasName, coords
								.split(",")));
					}
				}
			}
		} catch (XmlPullParserException e) {
			// After a parse or read error, the areas found so far are still returned, and the
			// finally block closes the parser in every case.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			parser.close();
		}
		return polyAreas;
	}
}
