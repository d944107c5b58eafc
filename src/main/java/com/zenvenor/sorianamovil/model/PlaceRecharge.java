/*
 * Recharge location that OrmLite stores in a table named after the class, with name, coordinates,
 * address, schedules, phones, an identification key, a distance and a type. Values move in and out
 * through plain getters and setters; DatabaseHelper creates the table and adds the typeR column to
 * databases older than version 2.
 */
package com.zenvenor.sorianamovil.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class PlaceRecharge {

	/**
	 * The id is supplied by the caller rather than generated, and it is the key OrmLite uses to
	 * find the row on update or delete.
	 */
	@DatabaseField(id = true, index = true)
	private long id;
	@DatabaseField
	private String name;
	/**
	 * Coordinates are stored as text, not numbers, and are saved without any format check.
	 */
	@DatabaseField
	private String latitude;
	@DatabaseField
	private String longitude;
	@DatabaseField
	private String address;
	@DatabaseField
	private String schedules;
	@DatabaseField
	private String recordDate;
	@DatabaseField
	private String telephones;
	@DatabaseField
	private String cveIdentificacion;
	/**
	 * A boxed Double, so the column can hold null when no distance is set.
	 */
	@DatabaseField
	private Double distancia;
	/**
	 * Primitive, so rows in a table upgraded from before version 2 read back the column default of
	 * 0.
	 */
	@DatabaseField
	private int typeR;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSchedules() {
		return schedules;
	}

	public void setSchedules(String schedules) {
		this.schedules = schedules;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public String getTelephones() {
		return telephones;
	}

	public void setTelephones(String telephones) {
		this.telephones = telephones;
	}

	public String getCveIdentificacion() {
		return cveIdentificacion;
	}

	public void setCveIdentificacion(String cveIdentificacion) {
		this.cveIdentificacion = cveIdentificacion;
	}

	public Double getDistancia() {
		return distancia;
	}

	public void setDistancia(Double distancia) {
		this.distancia = distancia;
	}

	public int getTypeR() {
		return typeR;
	}

	public void setTypeR(int type) {
		this.typeR = type;
	}

	@Override
	public String toString() {
		return "PlaceRecharge{" + "id=" + id + ", name='" + name + '\''
				+ ", latitude='" + latitude + '\'' + ", longitude='"
				+ longitude + '\'' + ", address='" + address + '\''
				+ ", schedules='" + schedules + '\'' + ", recordDate='"
				+ recordDate + '\'' + ", telephones='" + telephones + '\''
				+ ", cveIdentificacion='" + cveIdentificacion + '\''
				+ ", distancia=" + distancia + ", typeR=" + typeR + '}';
	}
}
