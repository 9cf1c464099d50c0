/*
 * Lifecycle of an object bound to an IBaseView: subscribe, unsubscribe, attach, detach.
 */
package business.com.datarepository.contract;

public interface ILifeContract<T extends IBaseView> {

    void subscribe();

    void unsubscribe();

    void attachView(T view);

    void detachView();
}
