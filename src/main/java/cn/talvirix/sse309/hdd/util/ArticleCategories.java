/*
 * Maps category ids 0 to 3 to fixed display names; any other id gives an empty string.
 */
package cn.talvirix.sse309.hdd.util;

public class ArticleCategories {
	

	public static String getCategoryName(int categoryId){
        String res;

		switch(categoryId){
		case 0:res="时事要闻";break;
		case 1:res="房地产产品";break;
		case 2:res="正经事";break;
		case 3:res="随便聊";break;
		default:res="";
		}

        return res;
	}
	


}
