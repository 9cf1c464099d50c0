/*
 * Keeps a process-wide stack of Activities that the app pushes on create and removes on destroy,
 * so one page can close several screens at once. Every method works on the one static stack, and
 * every pop also finishes the Activity it removes.
 */
package com.elririx.zgcommonutils;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈：App 在界面创建时压栈、销毁时出栈
 */
public class ScreenManager {

    public static Stack<Activity> activities = new Stack<>();

    private static final ScreenManager instance = new ScreenManager();

    public static ScreenManager getScreenManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭最上面的界面
     */
    public void popOneActivity() {
        if (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }

    /**
     * 关闭最上面的 count 个界面
     */
    public void popActivityByindex(int count) {
        // Stops early when the stack runs out, so a count larger than the stack closes everything.
        for (int i = 0; i < count && !activities.isEmpty(); i++) {
            popOneActivity();
        }
    }

    /**
     * 回到栈中第 index 层（从 1 起）：关闭它上面的所有界面
     */
    public void popActivityByindex2(int index) {
        // Example: with 5 screens and index 2, three are popped and the bottom two remain. An
        // index of 0 or below is treated as 1, so at least one screen stays.
        while (activities.size() > Math.max(index, 1)) {
            popOneActivity();
        }
    }

    public void popAllActivity() {
        while (!activities.isEmpty()) {
            popOneActivity();
        }
    }
}
