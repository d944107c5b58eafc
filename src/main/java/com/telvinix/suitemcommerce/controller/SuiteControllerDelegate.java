package com.telvinix.suitemcommerce.controller;

import com.telvinix.suitemcommerce.beans.BeanPaymentWithToken;
import com.telvinix.suitemcommerce.beans.BeanTokenizeResponse;
import com.telvinix.suitemcommerce.beans.SuiteError;

/**
 * Esta interfaz es de ayuda para enviar los datos obtenidos de la tokenizacion.
 */
public interface SuiteControllerDelegate {

    /**
     * Metodo para obtener el token obtenido en la transaccion.
     *
     * @param response OBJETO DE LA RESPUESTA DE LA TOKENIZACION DE LA INFORMACION
     * @param error ERROR ENCONTRADO EN EL PROCESO DE LA AUTENTICACION
     *
     */
    public void didFinishAuthenticationProcess(BeanTokenizeResponse response, SuiteError error);

    /**
     * Metodo para obtener la respuesta de la compra con token.
     *
     * @param bean OBJETO DE LA RESPUESTA DE LA COMPRA A TRAVEZ DEL TOKEN
     * @param error ERROR ENCONTRADO EN EL PROCESO DE LA COMPRA
     *
     */
    public void didFinishTokenizeTransaction(BeanPaymentWithToken bean, SuiteError error);

    /**
     * Método para indicar que el usuario cancelo el proceso.
     */
    public void canceledProcessByUser();

}
