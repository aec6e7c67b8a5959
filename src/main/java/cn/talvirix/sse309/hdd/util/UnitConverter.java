/*
 * Maps unit codes 1 and 2 to labels and back; other codes yield "", and any other name yields 2.
 */
package cn.talvirix.sse309.hdd.util;

public class UnitConverter {
	
	public static String getUnitName(int unit){
		String name = "";
		switch(unit){
		case 1:
			name = "元/平";
			break;
		case 2:
			name = "万/套";
			break;
		}
		return name;
	}
	
	public static int getUnitCode(String name){
		int unit = 2;
		if(name.equals("元/平")){
			unit = 1;
		}
		return unit;
	}

}
