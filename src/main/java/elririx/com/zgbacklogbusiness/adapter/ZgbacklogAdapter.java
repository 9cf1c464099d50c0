package elririx.com.zgbacklogbusiness.adapter;

/**
 * 待办首页分组列表的另一种适配器（BacklogFragment 里只声明了它的字段，没有使用）；
 * 首页实际用的是 BacklogAdapter。
 */
public class ZgbacklogAdapter {
}
