/*
 * Remote search interface. getVersion returns a string, while find, seek and refineSearch each
 * return a Result, and seek and refineSearch also take an offset and a maximum size. Every search
 * method may throw SearchFailedException as well as RemoteException.
 */
package jp.quadevex.metasearch.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

import jp.quadevex.metasearch.compass.SearchFailedException;

/**
 * 外部から検索機能をWebserviceとして利用する為の公開インターフェース.
 */
public interface SearchWebService extends Remote {
    public String getVersion() throws RemoteException;
    public Result find(String query)
            throws SearchFailedException, RemoteException;
    public Result seek(String query, int offset, int maxSize)
            throws SearchFailedException, RemoteException;
    public Result refineSearch(String query, String refineQuery,
                               int offset, int maxSize)
            throws SearchFailedException, RemoteException;
}
