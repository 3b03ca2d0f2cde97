/*
 * Resolves an app-index string naming both a departure id and an arrival id into positions. The
 * constructor parses the string into appIndexDto; execute then has a LocationChooser built from
 * both ids look them up with this command as listener, and OnLocationReceived packs the returned
 * positions with the dto for the callback given to the constructor.
 */
package com.ellaro.rosie.util;

import com.ellaro.rosie.model.AppIndexDto;
import com.ellaro.rosie.model.AppIndexPositionDto;
import com.ellaro.rosie.service.LocationChooser;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

public class AIConnectionPageCommand extends AppIndexCommand {

    private PositionLookupService positionLookupService;

    public AIConnectionPageCommand(String information, AppIndexHelper.OnAllLocationsReceived onAllLocationsReceived, PositionLookupService positionLookupService) {
        super(information, onAllLocationsReceived);
        this.positionLookupService = positionLookupService;
        appIndexDto = getAppDto(information);
    }

    @Override
    public void execute() {
        // Requires a non-null appIndexDto, which parsing gives only for five-part input;
        // Long.parseLong throws NumberFormatException if either id is not a decimal number.
        LocationChooser locationChooser = new LocationChooser(Long.parseLong(appIndexDto.getDepartureId()), Long.parseLong(appIndexDto.getArrivalId()), positionLookupService);
        locationChooser.getFromLocationById(this);
    }

    @Override
    public void OnLocationReceived(PositionDto... from) {
        // notify the callback
        if (onAllLocationsReceived != null) {
            AppIndexPositionDto appIndexPositionDto = new AppIndexPositionDto();
            // from[0] is taken as the departure and from[1] as the arrival, so at least two
            // positions must arrive in that order.
            appIndexPositionDto.setFromPosition(from[0]);
            appIndexPositionDto.setToPosition(from[1]);
            appIndexPositionDto.setAppIndexDto(appIndexDto);
            onAllLocationsReceived.onFinalLocationsReceived(appIndexPositionDto);
        }
    }

    private AppIndexDto getAppDto(String information) {
        AppIndexDto appIndexDto = new AppIndexDto();
        // For "connection_page.example.bus.12.34" the parts give page type, domain, mode bus,
        // departure 12 and arrival 34; any other count, such as a domain containing a dot, yields
        // null.
        String[] stringInfo = information.split("\\.");
        if (stringInfo != null && stringInfo.length == 5){
            appIndexDto.setArrivalId(stringInfo[4]);
            appIndexDto.setDepartureId(stringInfo[3]);
            appIndexDto.setMode(stringInfo[2]);
            appIndexDto.setDomain(stringInfo[1]);
            appIndexDto.setPageType(stringInfo[0]);
        } else {
            appIndexDto = null;
        }
        return appIndexDto;
    }
}
