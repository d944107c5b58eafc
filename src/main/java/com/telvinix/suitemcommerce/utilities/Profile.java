package com.telvinix.suitemcommerce.utilities;

import android.content.Context;
import android.util.Log;

import com.threatmetrix.TrustDefenderMobile.Config;
import com.threatmetrix.TrustDefenderMobile.EndNotifier;
import com.threatmetrix.TrustDefenderMobile.ProfilingOptions;
import com.threatmetrix.TrustDefenderMobile.ProfilingResult;
import com.threatmetrix.TrustDefenderMobile.THMStatusCode;
import com.threatmetrix.TrustDefenderMobile.TrustDefenderMobile;

import java.util.ArrayList;

/**
 * Topic: Profiling API
 * Runs device profiling for token, payment and do-payment flows
 * and reports the resulting session ID to the given listener.
 */
public class Profile{

    // ID your account used to integrate the profiling API
    private TrustDefenderMobile profileToken = new TrustDefenderMobile("YOUR_ORG_ID");
    /**
     * Each flow has its own instance, and each instance is initialised only by its own method.
     */
    private TrustDefenderMobile profilePayment = new TrustDefenderMobile("YOUR_ORG_ID");
    private TrustDefenderMobile profileDoPayment = new TrustDefenderMobile("YOUR_ORG_ID");
    /**
     * A single field shared by all three flows. Whichever profiling completes last with THM_OK
     * leaves its ID here.
     */
    private String sessionID="";
	
    //================================================================================================
    //	Token
    //================================================================================================
    
    public interface SessionIDListenerToken {
        void sessionIDResult(String sessionId);
    }
    
	/**
	 * Returns sessionID as it stands when the request starts, which may be empty or left over from
	 * an earlier run. The new ID arrives only through the listener.
	 */
	public String doProfileToken(Context ctx, final SessionIDListenerToken listener){
		
		Utilities.println("listener " + listener);
		

        // init runs on every call with a new Config, so the context and notifier from the latest
        // call replace earlier ones on this instance.
        profileToken.init(new Config()
                // optional parameters
                .setTimeout(20)                         // max number of seconds before profiling fails silently
                .setRegisterForLocationServices(true)   // whether to register for location services
                .setContext(ctx)
                .setFPServer("img.checkout-host.example")
                
                // Completion handler when profiling has finished, MUST be set
                .setEndNotifier(new EndNotifier() {
                    @Override
                    public void complete(final ProfilingResult result) {
                        // The listener is called only on THM_OK. On any other status it is never
                        // called, so a caller waiting on it must also handle the case where no
                        // callback comes.
                        if(result.getStatus()== THMStatusCode.THM_OK) {
                        	sessionID = String.valueOf(result.getSessionID());
                        	// The listener must be non-null. It is first dereferenced here, inside
                        	// the completion callback, not when the method is called.
                        	listener.sessionIDResult(sessionID);
                        }

                        // The package scan starts after every completion, whatever the profiling
                        // status.
                        profileToken.doPackageScan(0);
                    }
                })
        );
      
        Log.i("Sample","Using: 3.0-105");

        // Call profiling API
        ArrayList<String> additionalAttributes = new ArrayList<>();
        additionalAttributes.add("attribute 1");
        
        // A failed start is only logged. The method still returns the current sessionID and does
        // not report the error to the caller.
        if(profileToken.doProfileRequest(new ProfilingOptions()) != THMStatusCode.THM_OK) {
            // We have an error
            Utilities.println("Hubo error en profiling>>>>>>>>>>>>>>>");
        }
		
		return sessionID;
	}
	
	
    //================================================================================================
    //	Payment
    //================================================================================================

	public interface SessionIDListenerPayment {
	    void sessionIDResultPayment(String sessionId);
	}
	
	/**
	 * Same steps as doProfileToken on the payment instance. The result is written to the shared
	 * sessionID.
	 */
	public String doProfilePayment(Context ctx, final SessionIDListenerPayment listener){
		
		Utilities.println("listener " + listener);
		

        profilePayment.init(new Config()
                // optional parameters
                .setTimeout(20)                         // max number of seconds before profiling fails silently
                .setRegisterForLocationServices(true)   // whether to register for location services
                .setContext(ctx)
                .setFPServer("img.checkout-host.example")
                
                // Completion handler when profiling has finished, MUST be set
                .setEndNotifier(new EndNotifier() {
                    @Override
                    public void complete(final ProfilingResult result) {
                        if(result.getStatus()== THMStatusCode.THM_OK) {
                        	sessionID = String.valueOf(result.getSessionID());
                        	listener.sessionIDResultPayment(sessionID);
                        }

                        profilePayment.doPackageScan(0);
                    }
                })
        );
      
        Log.i("Sample","Using: 3.0-105");

        // Call profiling API
        ArrayList<String> additionalAttributes = new ArrayList<>();
        additionalAttributes.add("attribute 1");
        
        if(profilePayment.doProfileRequest(new ProfilingOptions()) != THMStatusCode.THM_OK) {
            // We have an error
            Utilities.println("Hubo error en profiling>>>>>>>>>>>>>>>");
        }
		
		return sessionID;
	}
	
    //================================================================================================
    //	Do Payment
    //================================================================================================

	public interface SessionIDListenerDoPayment {
	    void sessionIDResultDoPayment(String sessionId);
	}
	
	/**
	 * Same steps as doProfileToken on the do-payment instance. The result is written to the shared
	 * sessionID.
	 */
	public String doProfileDoPayment(Context ctx, final SessionIDListenerDoPayment listener){
		
		Utilities.println("listener " + listener);
		

        profileDoPayment.init(new Config()
                // optional parameters
                .setTimeout(20)                         // max number of seconds before profiling fails silently
                .setRegisterForLocationServices(true)   // whether to register for location services
                .setContext(ctx)
                .setFPServer("img.checkout-host.example")
                
                // Completion handler when profiling has finished, MUST be set
                .setEndNotifier(new EndNotifier() {
                    @Override
                    public void complete(final ProfilingResult result) {
                        if(result.getStatus()== THMStatusCode.THM_OK) {
                        	sessionID = String.valueOf(result.getSessionID());
                        	listener.sessionIDResultDoPayment(sessionID);
                        }

                        profileDoPayment.doPackageScan(0);
                    }
                })
        );
      
        Log.i("Sample","Using: 3.0-105");

        // Call profiling API
        ArrayList<String> additionalAttributes = new ArrayList<>();
        additionalAttributes.add("attribute 1");
        
        if(profileDoPayment.doProfileRequest(new ProfilingOptions()) != THMStatusCode.THM_OK) {
            // We have an error
            Utilities.println("Hubo error en profiling>>>>>>>>>>>>>>>");
        }
		
		return sessionID;
	}
}
