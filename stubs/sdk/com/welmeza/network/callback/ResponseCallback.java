// Stand-in for the missing ResponseCallback of the renamed vendor network library
// (com.welmeza.network): told the parsed answer of a request, or its failure.
package com.welmeza.network.callback;

public interface ResponseCallback<T> {
    void onSuccess(T t);

    void onError(Exception e);
}
