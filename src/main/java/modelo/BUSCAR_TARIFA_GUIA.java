package modelo;

/**
 * Tipo de los campos de tarifa de consultasDB; buscar_tarifax devuelve la fila de
 * BUSCAR_TARIFA_GUIA_2023 como Tuple.
 */
public class BUSCAR_TARIFA_GUIA {

}
