/*
 * A mutable holder for one ConsultaSubscripcionResponse, carried inside
 * ConsultaSubscripcionLoaderPayload on success; it stays null until the setter runs.
 */
package com.zenvenor.sorianamovil.loader.payload;

import com.zenvenor.sorianamovil.model.ConsultaSubscripcionResponse;

public class ConsultaSubscripcionInformation {

    private ConsultaSubscripcionResponse ConsultaSubscripcion;

    public ConsultaSubscripcionResponse getConsultaSubscripcion() {
        return ConsultaSubscripcion;
    }

    public void setConsultaSubscripcion(ConsultaSubscripcionResponse consultaSubscripcion) {
        ConsultaSubscripcion = consultaSubscripcion;
    }
}
