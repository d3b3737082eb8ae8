/*
 * Applies EasyMock's reset, replay and verify to every mock in a collection, so a test holding
 * several mocks can move them all through the record, replay and verify cycle with one call each:
 * replay after recording the expectations, verify after exercising the code under test.
 */
package jp.quadevex.webframe.test;

import java.util.Collection;
import java.util.Iterator;

import org.easymock.EasyMock;

/**
 * EasyMockのテストをサポートする汎用ユーティリティです。<br>
 *
 */
public class EasyMockUtils {
    /**
     * Only static helpers are offered, so no instance is ever created.
     */
    private EasyMockUtils() {
    }

    /**
     * ダミーオブジェクトのコレクションが引数として与えられた場合、そのコレクションの要素をリセットします。
     * @param mocks ダミーオブジェクトのコレクション
     */
    public static void reset(Collection mocks) {
        // A null collection is ignored. Elements go to EasyMock one at a time, so an element it
        // rejects throws and leaves the later elements untouched.
        if (mocks != null) {
            for (Iterator ite = mocks.iterator(); ite.hasNext();) {
                EasyMock.reset(ite.next());
            }
        }
    }

    /**
     * ダミーオブジェクトのコレクションが引数として与えられた場合、そのコレクションの要素に対してレコード状態から再生状態に遷移させます。
     * @param mocks ダミーオブジェクトのコレクション
     */
    public static void replay(Collection mocks) {
        if (mocks != null) {
            for (Iterator ite = mocks.iterator(); ite.hasNext();) {
                EasyMock.replay(ite.next());
            }
        }
    }

    /**
     * ダミーオブジェクトのコレクションが引数として与えられた場合、そのコレクションの要素に対して、
     * 記録された振る舞いのとおりにダミーオブジェクトを使用したかを検証します。
     * レコード状態のダミーオブジェクトが含まれている場合は、アサーションエラーを発生させます。
     * 引数としてnullが与えられている場合は何もしません。
     * @param mocks ダミーオブジェクトのコレクション
     */
    public static void verify(Collection mocks) {
        if (mocks != null) {
            for (Iterator ite = mocks.iterator(); ite.hasNext();) {
                EasyMock.verify(ite.next());
            }
        }
    }
}
