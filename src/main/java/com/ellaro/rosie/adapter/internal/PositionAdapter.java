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
     * Copies the DTO field by field; the IATA airport code is taken from the DTO's secondaryName.
     */
    public Position transform() {
        Position p = new Position();
        p._ID = mDto.positionId;
        p.name = mDto.positionName;
        p.iataAirportCode = mDto.code;
        p.type = mDto.type;
        p.countryCode = mDto.countryCode;
        p.fullName = mDto.displayName;
        p.coreCountry = mDto.inEurope;

        return p;
    }
}
