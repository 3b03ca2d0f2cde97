/*
 * Set of string parameters mapped by Gson, each read from and written to the JSON key named in its
 * annotation. It is Serializable, and Lombok adds getters, equality and toString.
 */
package com.ellaro.rosie.wsclient.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ParamsDto implements Serializable
{
	@SerializedName("redirect")
	@Expose
	public String redirect;
	@SerializedName("cl")
	@Expose
	public String cl;
	@SerializedName("bm")
	@Expose
	public String bm;
	@SerializedName("bmcl")
	@Expose
	public String bmcl;
	@SerializedName("cp")
	@Expose
	public String cp;
	@SerializedName("ag")
	@Expose
	public String ag;
	@SerializedName("crid")
	@Expose
	public String crid;
	@SerializedName("subid")
	@Expose
	public String subid;

}
