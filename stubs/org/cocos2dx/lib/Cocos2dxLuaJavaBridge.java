// Stand-in for the cocos2d-x engine's call into Lua: it prints each call and keeps it in calls,
// as "functionId:value", which is what the Lua function would receive.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
	public static final List<String> calls = new ArrayList<String>();

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		System.out.println("Lua function " + luaFunctionId + " <- " + value);
		calls.add(luaFunctionId + ":" + value);
		// Always returns 0, whatever the Lua function itself would have returned.
		return 0;
	}
}
