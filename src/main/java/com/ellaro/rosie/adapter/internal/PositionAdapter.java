/*
 * Copies a web service position DTO into the internal Position model, field by field, when
 * transform is called.
 */
package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.internal.Position;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

public class PositionAdapter implements ModelMigrator<Position> {

    private final PositionDto mDto;

    public PositionAdapter(PositionDto dto) {
        mDto = dto;
    }

    /**
     * A new Position is built on each call; codes and names map across under new names, e.g.
     * inEurope becomes coreCountry.
     */
    public Position transform() {
        Position position = new Position();
        position._ID = mDto.positionId;
        position.name = mDto.positionName;
        position.iataAirportCode = mDto.code;
        position.type = mDto.type;
        position.countryCode = mDto.countryCode;
        position.fullName = mDto.displayName;
        position.coreCountry = mDto.inEurope;

        return position;
    }
}
