/*
 * Immutable analytics record of one journey segment's duration, id and type.
 */
package com.ellaro.rosie.analytics.dto;

import lombok.Data;

@Data
public class JourneySegmentDto extends BaseSPDto {

    public final int duration_mn;
    public final long segment_id;
    public final String segment_type;
}
