package com.telvinix.suitemcommerce.utilities;

/**
 * Tipo de pago que recibe Utilities.paymentVaildate, que solo revisa que no sea null. Nada en el
 * componente nombra un tipo concreto, así que no se declara ninguno.
 */
public enum PaymentType
{
}
