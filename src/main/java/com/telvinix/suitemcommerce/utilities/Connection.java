/*
 * Sends a POST request on a pool thread and waits for its text reply, and reports whether the
 * device has a network. LeePost stores the URL and body in instance fields and starts classLeer,
 * then blocks the calling thread until the task finishes or 90 seconds pass. The task reads those
 * fields and returns the reply lines joined together. The fields belong to the instance and are
 * set again before each task starts.
 */
package com.telvinix.suitemcommerce.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class Connection {
	
	
	/**
	 * Reply of the last LeePost call. onPreExecute runs on the calling thread before the task
	 * starts and resets it to empty, so a get that fails leaves it empty.
	 */
	private String resultado;
	private String parametros;
	private String URL;
	private int time;
	
	/**
	 * True only when an active network exists and is connected or connecting. With no active
	 * network, getActiveNetworkInfo returns null and this returns false.
	 */
	public boolean redDisponible(Context c){
		ConnectivityManager	connec=(ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=connec.getActiveNetworkInfo();
		boolean lbConectado=info!=null && info.isConnectedOrConnecting();
		return lbConectado;
	}
	
	public String LeePost(String url, String parametos)throws IOException, TimeoutException
	{
		this.URL=url;
		this.parametros=parametos;
		time=90;
		try {
			// After 90 seconds get throws TimeoutException, which reaches the caller. Execution
			// and interruption errors are only printed.
			resultado = new classLeer().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get(time,TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 
		Utilities.println("LeePost " + resultado);
		return resultado;
	}
	private class classLeer extends AsyncTask<Void, Void, String>{

		@Override
		protected void onPreExecute() {
			resultado="";
		}
		@Override
		protected String doInBackground(Void... params) {
			
			String linea;
			String respuesta = "";

			URLConnection urlcon;
			
			OutputStreamWriter wr=null;
			BufferedReader in=null;
			
			try {
				Utilities.println("doInBackground");
				urlcon = new URL(URL).openConnection();

				// Enabling output lets the parameters be written as the request body; for HTTP
				// this sends a POST.
				urlcon.setDoOutput(true);

				wr = new OutputStreamWriter(urlcon.getOutputStream());

				 //enviamos las cadena con los parametos por post
				wr.write(parametros);
				wr.flush();
				 
				//Leemos la respuesta del servicio WEB
				in = new BufferedReader(new InputStreamReader(urlcon.getInputStream()));
				 while ((linea = in.readLine()) != null)
				 {
					 Utilities.println("While " + linea);
					 
					// Lines are joined with no separator, so a reply of "a" and "b" on two lines
					// becomes "ab".
					respuesta += linea;
				 }
			 }
			 catch (Exception e)
			 {
			 	// Errors are only logged, and the text read before the failure is dropped, so the
			 	// caller gets an empty string, which it reports as a connection error.
			 	Utilities.println("*********Exception classLeer \n" + e.getMessage());
			 	e.printStackTrace();
			 	respuesta = "";
			 }
			 finally
			 {
				 if(wr!=null)
				 {
					 try{wr.close();}catch(IOException e){e.printStackTrace();}
				 }
				 if(in!=null)
				 {
					 try{in.close();}catch(IOException e){e.printStackTrace();}
				 }				 
			 }
			 return respuesta;
		}
		
		 @Override
		 protected void onPostExecute(String results) {
		     super.onPostExecute(results);
		    Utilities.println("onPostExecute LeePost "+resultado); 
		    
		 }
	}
}
