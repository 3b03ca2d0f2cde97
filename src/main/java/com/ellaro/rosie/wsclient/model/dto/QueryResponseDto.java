package com.ellaro.rosie.wsclient.model.dto;

/**
 * Has no fields, so equal content is never compared.
 */
public class QueryResponseDto
{
}
