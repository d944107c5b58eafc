/*
 * Declares an empty class whose only member is a no-argument constructor with no body.
 */
package com.zenvenor.sorianamovil.task;

public class SessionAuthenticate{

    public SessionAuthenticate() {

    }

}
